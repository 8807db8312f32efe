// Stand-in for the map library's GoogleMap: keeps markers, lines, camera and my-location state and calls the listeners set on it; draws nothing.
package com.gardavio.mypolice;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AddressItem {
    public final List<MarkerItem> markers = new ArrayList<>();
    public final List<RouteLine> polylines = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public LatLng cameraTarget = new LatLng(0, 0);
    public float cameraZoom = 2.0F;
    public float maxZoom = 21.0F;
    public boolean myLocationEnabled;
    /** The my-location dot, as last reported by the location source. */
    public Location myLocation;

    public MapLocationSource locationSource;
    public boolean sourceActive;
    public OnMarkerClickListener markerClickListener;
    public OnMyLocationButtonClickListener myLocationButtonClickListener;

    public final MapLocationSource.Listener sourceListener = location -> myLocation = location;

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public MarkerItem addMarker(MarkerConfig config) {
        MarkerItem marker = new MarkerItem(config);
        markers.add(marker);
        return marker;
    }

    public RouteLine addPolyline(RouteLineConfig config) {
        RouteLine line = new RouteLine(this, config);
        polylines.add(line);
        return line;
    }

    public void moveCamera(CameraUpdates update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = Math.min(update.zoom, maxZoom);
        }
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
        cameraZoom = Math.min(cameraZoom, maxZoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The source is active while the my-location layer is enabled. */
    public void setMyLocationEnabled(boolean enabled) {
        // The library throws SecurityException here without location permission and, with no
        // source set, uses its own provider; this stub checks nothing and, without a source, never
        // gets a location.
        myLocationEnabled = enabled;
        updateSource();
    }

    public void setLocationSource(MapLocationSource source) {
        if (sourceActive) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateSource();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /** A tap on marker: unless the listener consumes it, the camera centres on the marker. */
    public void performMarkerClick(MarkerItem marker) {
        // When the click is not consumed, the library also opens the marker's info window; this
        // stub only moves the camera.
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            moveCamera(CameraUpdates.toPosition(marker.position));
        }
    }

    void updateSource() {
        boolean active = myLocationEnabled && locationSource != null;
        if (active && !sourceActive) {
            locationSource.activate(sourceListener);
        } else if (!active && sourceActive) {
            locationSource.deactivate();
        }
        sourceActive = active;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(MarkerItem marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    /** Used by the library's listener adapters (BooleanDelegate). */
    public interface ValueProvider {
        boolean getValue();
    }

    public static final class UiSettings {
        public boolean controlsEnabled = true;

        public void setControlsEnabled(boolean enabled) {
            controlsEnabled = enabled;
        }
    }
}
