package com.gardavio.mypolice;

import android.app.Activity;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.gardavio.mypolice.application.PoliceApplication;

/**
 * Process-wide location holder that also feeds the map layer while a listener is attached.
 */
public class MapLocationHolder implements MapLocationSource {
    public static MapLocationHolder instance;
    public Location lastLocation;
    public MapLocationSource.Listener listener;

    public static MapLocationHolder getInstance() {
        if (instance == null) {
            instance = new MapLocationHolder();
        }
        return instance;
    }

    public LocationUpdateCallback getCallback() {
        return callback;
    }

    public final LocationUpdateCallback callback = new LocationUpdateCallback();

    @Override
    public void deactivate() {
        listener = null;
    }

    public void setLastLocation(Location location) {
        this.lastLocation = location;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void activate(MapLocationSource.Listener listener) {
        this.listener = listener;
    }

    public class LocationUpdateCallback extends LocationResultCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Results without a location are dropped entirely: nothing is stored and the cache
            // keeps its old value.
            if (locationResult.getLastLocation() != null) {
                PoliceApplication.getInstance().getSessionManager().getLocationManager().setLastLocation(locationResult.getLastLocation());
                MapLocationHolder.this.setLastLocation(locationResult.getLastLocation());
                // The map listener is told only when there is a current activity to post to its UI
                // thread. Otherwise the fix still reaches the location manager and the cache.
                Activity activity = PoliceApplication.getInstance().getCurrentActivity();
                if (listener != null && activity!= null)
                    activity.runOnUiThread(() -> {
                        // Checked again because deactivate may clear the listener between posting
                        // and running.
                        if (listener != null)
                            listener.onLocationChanged(locationResult.getLastLocation());
                    });
            }
        }
    }
}
