/*
 * Presenter for the map screen. Once onMapReady supplies the map, it builds two location
 * subscriptions and the directions client, then draws the places held in the local marker
 * repository. onAttach refreshes those places from the police API for the user's region, rewrites
 * the repository on a 200 reply and redraws the markers. When offline, onAttach instead creates a
 * connectivity receiver whose CONNECTED broadcast calls onAttach again. onLocationChanged takes
 * the given location as a route target and starts the long subscription; each new fix from it
 * requests a route from the current position and draws it as a polyline. The active flags record
 * which subscriptions onPauseUpdates removes and onStopUpdates requests again.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.maps.MapsFragment;
import com.gardavio.mypolice.model.api.police.google.Routes;
import com.gardavio.mypolice.model.api.police.place.Place;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.gardavio.mypolice.model.realm.Marker;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MapsPresenter extends BasePresenter<MapsFragment> {
    /**
     * Default camera centre, used with zoom 4.75 only when neither the session manager nor
     * LocationUtils can supply a location.
     */
    private static final LatLng UKRAINE_CENTER = new LatLng(48.1806071, 31.2503531);

    /**
     * Marker options, rebuilt from the repository on every loadMarkers call and then added to the
     * map by drawMarkers.
     */
    public ArrayList<MarkerConfig> markers;
    /**
     * Set in onMapReady; drawMarkers, createLocationRequests, setMapListeners and drawRoute
     * dereference it without a null check, so they depend on onMapReady having run.
     */
    public AddressItem map;
    /**
     * Polyline of the current route; RouteCallback removes it before drawRoute replaces it, and
     * stopLongUpdates removes it too.
     */
    public RouteLine routePolyline;

    /**
     * Created by onAttach only while offline; the completion handler of the marker download
     * unregisters it and sets it back to null.
     */
    public BroadcastReceiver networkReceiver;
    public IntentFilter networkFilter;

    public LocationUpdates.Subscription shortUpdates;
    public LocationUpdates.Subscription longUpdates;

    public DirectionsApi directionsService;
    /**
     * Non-null while a places request is in flight, which makes onAttach skip starting another;
     * onError and onResult set it back to null.
     */
    public ObservableTask<ApiResponse<List<Place>>> markersRequest;

    /**
     * Set when a subscription is started and cleared only by the matching stop method, so pause
     * and resume know which subscriptions to touch.
     */
    public boolean shortUpdatesActive = false;
    public boolean longUpdatesActive = false;

    /**
     * Route target set by onLocationChanged and used as the destination of every request from
     * RouteLocationCallback; stopLongUpdates nulls it, after which requestDirections skips the
     * call.
     */
    public Location lastLocation;
    public RouteCallback routeCallback;

    // Clears the map when one is set and reports whether a map is available.
    public final boolean isMapLoaded() {
        if (map != null) {
            map.clear();
            return true;
        } else {
            return false;
        }
    }

    public final void createNetworkReceiver() {
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = (NetworkInfo) intent.getExtras().getParcelable("networkInfo");
                // Only a change to CONNECTED while the view is attached retries onAttach, passing
                // the fragment's activity, which onAttach casts to MainActivity.
                if (info != null && info.getState() == NetworkInfo.State.CONNECTED
                        && MapsPresenter.this.isViewAttached()) {
                    onAttach(MapsPresenter.this.getView().getActivity());
                }
            }
        };
        // Only the connectivity-change action is matched; the receiver does nothing until
        // registerNetworkReceiver registers it.
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    public void stopShortUpdates() {
        PoliceApplication.getInstance().getSessionManager().getLocationManager().removeUpdates(shortUpdates);
        shortUpdatesActive = false;
        // Clearing the holder's location means the my-location button reports that no fix is
        // available until new updates arrive.
        MapLocationHolder.getInstance().setLastLocation((Location) null);
    }

    public void stopLongUpdates() {
        PoliceApplication.getInstance().getSessionManager().getLocationManager().removeUpdates(longUpdates);
        // Dropping the target and removing the polyline ends route display; any fix that still
        // arrives reaches requestDirections with a null destination and is skipped.
        lastLocation = null;
        if (routePolyline != null) {
            routePolyline.remove();
        }
        longUpdatesActive = false;
    }

    public void startShortUpdates() {
        if (map != null) {
            // The result is compared with 0, the value of PackageManager.PERMISSION_GRANTED;
            // without the permission the my-location layer is not enabled and the flag stays
            // false.
            if (ColorResolver.checkPermission(PoliceApplication.getInstance().getApplicationContext(),
                    "android.permission.ACCESS_FINE_LOCATION") == 0) {
                map.setMyLocationEnabled(true);
                PoliceApplication.getInstance().getSessionManager().getLocationManager().requestUpdates(shortUpdates);
                shortUpdatesActive = true;
            }
        }
    }

    public final void drawMarkers() {
        for (MarkerConfig marker : markers) {
            map.addMarker(marker);
        }

        // The camera moves only after all markers are on the map, and only when the repository
        // held at least one marker (see loadMarkers).
        moveCameraToDefault();
    }

    /**
     * Prefers the session manager's last fix and falls back to the platform's last known location.
     * With a fix, the camera centres on it at zoom 15; with neither, it uses UKRAINE_CENTER at
     * zoom 4.75.
     */
    public void moveCameraToDefault() {
        LatLng center = UKRAINE_CENTER;
        float zoom = 4.75F;
        Location location = PoliceApplication.getInstance().getSessionManager().getLocationManager().getLastLocation();
        if (location == null) {
            location = LocationUtils.getLastKnownLocation(PoliceApplication.getInstance().getApplicationContext());
        }

        if (location != null) {
            center = new LatLng(location.getLatitude(), location.getLongitude());
            zoom = 15.0F;
        }

        this.moveCamera(center, zoom);
    }

    /**
     * Must run after map is set because it installs the location source. The short subscription
     * feeds MapLocationHolder for the my-location display; the long one drives route updates
     * through RouteLocationCallback.
     */
    public final void createLocationRequests() {
        shortUpdates = new LocationUpdates.Subscription();
        longUpdates = new LocationUpdates.Subscription();
        MapLocationHolder location = MapLocationHolder.getInstance();
        RouteLocationCallback route = new RouteLocationCallback();
        // Short subscription: an update every 3 s, at most one every 1 s, after at least 1 m of
        // movement, at high accuracy.
        LocationRequest routeRequest1 = new LocationRequest();
        routeRequest1.setInterval(3000L);
        routeRequest1.setFastestInterval(1000L);
        routeRequest1.setSmallestDisplacement(1.0F);
        routeRequest1.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Long subscription, used for routing: interval 5 s, fastest interval 10 s, minimum
        // displacement 10 m, at high accuracy.
        LocationRequest routeRequest2 = new LocationRequest();
        routeRequest2.setInterval(5000L);
        routeRequest2.setFastestInterval(10000L);
        routeRequest2.setSmallestDisplacement(10.0F);
        routeRequest2.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        shortUpdates.setRequest(routeRequest1);
        shortUpdates.setCallback(location.getCallback());
        longUpdates.setRequest(routeRequest2);
        longUpdates.setCallback(route);
        map.setLocationSource(location);
    }

    public final void loadMarkers() {
        // A fresh list on each call, so reloading after a download does not add duplicate marker
        // options.
        markers = new ArrayList<>();
        Cancellable cancellable = PoliceApplication.getInstance().getSessionManager().getMarkerRepository();
        QueryResults<Marker> marker = cancellable.findAll();

        // An empty repository adds no markers and leaves the camera where it is; the repository is
        // closed in either case.
        if (marker.size() > 0) {
            for (Marker markerObj : marker) {
                // X is stored as latitude and Y as longitude (see onResult), and the key becomes
                // the marker's numeric id.
                addMarker(new LatLng(markerObj.getX(), markerObj.getY()),
                        markerObj.getTitle(),
                        markerObj.getKey(),
                        markerObj.isHospital());
            }

            drawMarkers();
        }

        cancellable.close();
    }

    public final void initRouteService() {
        directionsService = PoliceApplication.getInstance().getSessionManager().getApiClient().getDirectionsApi();
        routeCallback = new RouteCallback();
    }

    /**
     * Removes the subscriptions but keeps the flags set, so onStopUpdates can request exactly the
     * same subscriptions again.
     */
    public void onPauseUpdates() {
        if (shortUpdatesActive) {
            PoliceApplication.getInstance().getSessionManager().getLocationManager().removeUpdates(shortUpdates);
        }

        if (longUpdatesActive) {
            PoliceApplication.getInstance().getSessionManager().getLocationManager().removeUpdates(longUpdates);
        }
    }

    public void registerNetworkReceiver() {
        if (networkReceiver != null && isViewAttached()) {
            getView().getActivity().registerReceiver(networkReceiver, networkFilter);
        }
    }

    public final void clearRoutePolyline() {
        if (routePolyline != null) {
            routePolyline.remove();
        }
    }

    public void onStopUpdates() {
        if (shortUpdatesActive) {
            PoliceApplication.getInstance().getSessionManager().getLocationManager().requestUpdates(shortUpdates);
        }

        if (longUpdatesActive) {
            PoliceApplication.getInstance().getSessionManager().getLocationManager().requestUpdates(longUpdates);
        }
    }

    public void setMapListeners() {
        // Returning true in every branch marks the click as handled, even when no view is attached
        // to receive it.
        map.setOnMarkerClickListener(new AddressItem.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(MarkerItem marker) {
                if (MapsPresenter.this.isViewAttached()) {
                    MapsFragment fragment = MapsPresenter.this.getView();
                    if (fragment == null) {
                        return true;
                    }

                    fragment.onMarkerClicked(marker);
                }

                return true;
            }
        });
        // Returns false in every branch, so the click is never consumed; the dialogs only warn
        // when GPS is off or the holder has no fix yet.
        map.setOnMyLocationButtonClickListener(new AddressItem.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                Location lastLocation;

                if (!LocationHelper.isLocationEnabled()) {
                    if (MapsPresenter.this.isViewAttached()) {
                        DialogHelper.showMessage(MapsPresenter.this.getView().getActivity(), R.string.gps_disabled_warning, 1);
                    }
                } else {
                    lastLocation = MapLocationHolder.getInstance().getLastLocation();
                    if (lastLocation == null && MapsPresenter.this.isViewAttached()) {
                        DialogHelper.showMessage(MapsPresenter.this.getView().getActivity(),
                                R.string.gps_no_location,
                                1);
                    }
                }

                return false;
            }
        });
    }

    public void unregisterNetworkReceiver() {
        // On Android, unregistering a receiver that was never registered throws
        // IllegalArgumentException; that exception, and any other, is caught here.
        try {
            if (networkReceiver != null && isViewAttached()) {
                try {
                    getView().getActivity().unregisterReceiver(networkReceiver);
                } catch (Exception innerException) {
                    Log.getStackTraceString(innerException);
                }
            }
        } catch (Exception outerException) {
            Log.getStackTraceString(outerException);
        }

    }

    /**
     * The map is stored first because createLocationRequests and loadMarkers both use it; zoom is
     * capped at 16.
     */
    public void onMapReady(AddressItem map) {
        this.map = map;
        this.map.clear();
        this.map.getUiSettings().setControlsEnabled(true);
        this.map.setMaxZoom(16.0F);

        createLocationRequests();
        initRouteService();
        loadMarkers();
    }

    public final void addMarker(LatLng position, String title, int id, boolean isHospital) {
        // The id is stored in the snippet as text so findMarkerById can parse it back: id 42
        // becomes snippet "42" and then 42 again.
        int icon = isHospital ? R.drawable.hospital_icon : R.drawable.police_office_icon;
        MarkerConfig marker = new MarkerConfig();
        marker.setPosition(position);
        marker.setTitle(title);
        marker.setSnippet(String.valueOf(id));
        marker.setIcon(BitmapDescriptorHolder.fromResource(icon));
        markers.add(marker);
    }

    public final void moveCamera(LatLng center, float zoom) {
        if (map != null) {
            // Position and zoom are applied as two separate camera updates, position first.
            map.moveCamera(CameraUpdates.toPosition(center));
            map.moveCamera(CameraUpdates.toZoom(zoom));
        }
    }

    public void moveCameraToLatLng(LatLng latLng) {
        moveCamera(latLng, 15.0F);
    }

    /**
     * Routes toward the given location, starting the long subscription for later fixes. The
     * session manager's last fix is used at once, so the first route does not wait for a new
     * update. The flag is set even when GPS is off and only a warning is shown.
     */
    public void onLocationChanged(Location location) {
        lastLocation = location;
        PoliceApplication.getInstance().getSessionManager().getLocationManager().requestUpdates(longUpdates);
        Location currentLocation = PoliceApplication.getInstance().getSessionManager().getLocationManager().getLastLocation();
        if (LocationHelper.isLocationEnabled()) {
            if (currentLocation != null) {
                requestDirections(currentLocation, location, routeCallback);
            }
        } else if (isViewAttached()) {
            LocationHelper.showGpsWarning(getView().getContext());
        }

        longUpdatesActive = true;
    }

    public final void requestDirections(Location origin, Location destination, RouteCallback callback) {
        if (origin != null && destination != null) {
            // Coordinates are joined as "lat, lng": latitude 50.45 and longitude 30.52 give
            // "50.45, 30.52". A null origin or destination sends nothing.
            String from = String.valueOf(origin.getLatitude()) + ", " + String.valueOf(origin.getLongitude());
            String to = String.valueOf(destination.getLatitude()) + ", " + String.valueOf(destination.getLongitude());
            directionsService.getRoute(from, to, "YOUR_GOOGLE_API_KEY").enqueue(callback);
        }
    }

    public static Marker findMarkerById(String id, HospitalMarkerQuery query) {
        // Integer.valueOf throws NumberFormatException when the snippet is not a decimal integer.
        return query.findById(Integer.valueOf(id));
    }

    public void onAttach(Activity activity) {
        // The cast throws ClassCastException unless the activity is a MainActivity.
        PoliceBaseActivity activityMain = (MainActivity) activity;
        if (markersRequest == null) {
            if (ConnectionHelper.isOnline()) {
                UserProfile profile = PoliceApplication.getInstance().getSessionManager().getProfileStore().getProfile();
                // Without a profile or a polygon region, nothing is requested and no receiver is
                // created.
                if (profile != null && profile.getPolygonRegion() != null) {
                    AppComponent appComponent = PoliceApplication.getInstance().getSessionManager();
                    long lastModified = appComponent.getPreferences().getMapsDate();
                    PoliceApi clientConfig = PoliceApplication.getInstance().getSessionManager().getPoliceApi();
                    // A stored date of 0 means nothing has been downloaded yet, so the full list
                    // is requested; otherwise the date is sent in the primary pattern as a
                    // conditional request.
                    if (lastModified != 0L) {
                        Date date = new Date(lastModified);
                        markersRequest = clientConfig.getPlacesIfModified(profile.getPolygonRegion().getAlias(),
                                new DateFormatter().format(date, DateFormatType.PREFERENCES.getPrimaryPattern()));
                    } else {
                        markersRequest = clientConfig.getPlaces(profile.getPolygonRegion().getAlias());
                    }

                    if (getView() != null && getView().isActive()) {
                        activityMain.showLoading();
                    }

                    HospitalMarkerQuery query = appComponent.getMarkerRepository();
                    DisposableBag disposables = getDisposables();
                    ObservableTask<ApiResponse<List<Place>>> observable = markersRequest.scheduleOn(TaskSchedulers.defaultScheduler());
                    ResultObserver<ApiResponse<List<Place>>> holderBase = new ResultObserver<ApiResponse<List<Place>>>() {
                        @Override
                        public void onError(Throwable e) {
                            // The repository is closed on error and on completion but not after
                            // each result, so onResult can still write to it.
                            query.close();
                            if (MapsPresenter.this.isViewAttached()) {
                                MapsPresenter.this.getView().hideLoading();
                            }

                            Log.getStackTraceString(e);
                            MapsPresenter.this.markersRequest = null;
                        }

                        @Override
                        public void onComplete() {
                            query.close();
                            if (MapsPresenter.this.isViewAttached()) {
                                MapsPresenter.this.getView().hideLoading();
                            }

                            // The receiver is needed only until one download completes; the
                            // reference is cleared only if unregistering does not throw.
                            if (MapsPresenter.this.networkReceiver != null) {
                                try {
                                    if (MapsPresenter.this.isViewAttached()) {
                                        MapsPresenter.this.getView().getActivity().unregisterReceiver(MapsPresenter.this.networkReceiver);
                                    }

                                    MapsPresenter.this.networkReceiver = null;
                                } catch (Exception ex) {
                                    Log.getStackTraceString(ex);
                                }
                            }

                        }

                        @Override
                        public void onResult(ApiResponse<List<Place>> response) {
                            // Only a 200 reply rewrites the store; any other code, such as 304 for
                            // an unchanged list, keeps the stored markers.
                            if (response.code() == 200) {
                                query.beginWrite();
                                // Clearing before the inserts replaces the stored set rather than
                                // merging the new places into it.
                                query.clearAll();
                                Iterator<Place> placeIterator = response.body().iterator();

                                while (placeIterator.hasNext()) {
                                    Place place = placeIterator.next();
                                    Marker marker = new Marker();
                                    marker.setX(place.getLocation().getLatitude());
                                    marker.setY(place.getLocation().getLongitude());
                                    marker.setTitle(place.getName());
                                    marker.setPhone(place.getCommunicationAsJson());
                                    marker.setAddress(place.getLocation().getAddress());
                                    marker.setTime(place.getUpTime());
                                    // Only an exact, case-sensitive "hospital" type is marked as a
                                    // hospital; every other type gets the police office icon in
                                    // addMarker.
                                    if (place.getType().equals("hospital")) {
                                        marker.setIsHospital(true);
                                    } else {
                                        marker.setIsHospital(false);
                                    }

                                    query.save(marker);
                                }

                                // The Last-Modified header is parsed with the secondary pattern
                                // and stored in milliseconds; the next onAttach formats that value
                                // with the primary pattern.
                                String newLast = response.headers().get("Last-Modified");
                                Date newDate = (new DateFormatter()).parse(newLast, DateFormatType.PREFERENCES.getSecondaryPattern(), true);
                                appComponent.getPreferences().setMapsDate(newDate.getTime());
                                // isMapLoaded clears the map before markers are reloaded, which
                                // removes old markers and any route drawing from the map.
                                if (MapsPresenter.this.isMapLoaded()) {
                                    MapsPresenter.this.loadMarkers();
                                }
                            }

                            // Reset for every response code, so a later onAttach can request
                            // again.
                            MapsPresenter.this.markersRequest = null;
                        }
                    };
                    observable.subscribe(holderBase);
                    // Added to the presenter's disposables so the subscription can be disposed
                    // together with the presenter's others.
                    disposables.add(holderBase);
                }
            } else {
                if (networkReceiver == null) {
                    createNetworkReceiver();
                }

            }
        }
    }

    public final void drawRoute(Routes routes) {
        // Only the first route of the response is decoded and drawn.
        List<LatLng> routePoints = PolylineDecoder.decode(routes.getRoute(0));
        RouteLineConfig polyline = new RouteLineConfig();
        polyline.setWidth(8.0F);
        polyline.setColor(-16730628);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(int i = 0; i < routePoints.size(); ++i) {
            polyline.addPoint((LatLng)routePoints.get(i));
            builder.include((LatLng)routePoints.get(i));
        }

        // The previous polyline is not removed here; RouteCallback calls clearRoutePolyline before
        // calling this method.
        routePolyline = map.addPolyline(polyline);
    }

    public class RouteCallback implements ResponseCallback<Routes> {
        public RouteCallback() {
        }

        @Override
        public void onResponse(ApiCall<Routes> call, ApiResponse<Routes> response) {
            Routes routes = response.body();
            // A null body keeps the current route on the map unchanged.
            if (routes == null) {
                return;
            }
            clearRoutePolyline();
            // An empty route list removes the old polyline and shows a warning instead of drawing
            // a new one.
            if (routes.routes.size() != 0) {
                drawRoute(routes);
            } else {
                if (isViewAttached()) {
                    DialogHelper.showMessage(getView().getActivity(), R.string.route_warning, 1);
                }
            }
        }

        @Override
        public void onFailure(ApiCall<Routes> call, Throwable t) {

        }
    }

    public class RouteLocationCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult result) {
            if (result.getLastLocation() != null) {
                // Each fix becomes the session manager's last location, which onLocationChanged
                // and moveCameraToDefault read, before a route from that fix to the target is
                // requested.
                PoliceApplication.getInstance().getSessionManager().getLocationManager().setLastLocation(result.getLastLocation());
                requestDirections(result.getLastLocation(), lastLocation, routeCallback);
            }
        }
    }
}
