/*
 * Runs location updates through the application's session location manager with one subscription
 * built at construction from the given intervals, expiry and priority. Each fix is stored as the
 * manager's last location, then passed to the subclass's onLocationReceived.
 * requestLocationWithTimeout pairs the request with a one-shot timer that stops updates and
 * reports a not-found result; start and stop both cancel any pending timer first.
 */
package com.gardavio.mypolice;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.gardavio.mypolice.activity.PoliceBaseActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.ErrorDialog;

import java.util.concurrent.TimeUnit;

public abstract class LocationTracker {

    /**
     * Built once and reused, so each start, timed request and stop passes the same subscription
     * object to the manager.
     */
    public final LocationClient.Subscription requestBuilder = new LocationClient.Subscription();

    public SilentErrorHandler timeoutTimer;

    public LocationTracker(long interval,
                           long fastestInterval,
                           long expirationTime,
                           int priority){

        LocationRequest request = new LocationRequest();
        request.setInterval(interval);
        request.setFastestInterval(fastestInterval);
        request.setExpirationDuration(expirationTime);
        request.setPriority(priority);
        LocationCallback callback = new LocationResultCallback();

        requestBuilder.setRequest(request);
        requestBuilder.setCallback(callback);
    }

    public abstract void onLocationReceived(Location location);

    public void stopLocationUpdates() {
        cancelTimeout();
        LocationUpdates apiClient = PoliceApplication.getInstance().getSessionManager().getLocationManager();
        apiClient.removeUpdates(requestBuilder);
    }

    public void startLocationUpdates(){
        cancelTimeout();

        LocationUpdates apiClient = PoliceApplication.getInstance().getSessionManager().getLocationManager();
        apiClient.requestUpdates(requestBuilder);
    }

    public final void cancelTimeout(){
        if (timeoutTimer != null)
            timeoutTimer.cancel();

        // Cleared even when there was no timer, so the field never points at a cancelled one.
        timeoutTimer = null;
    }

    /**
     * Updates are requested and stopped when the timer fires, which also reports the location as
     * not found.
     */
    public void requestLocationWithTimeout(int timeoutSeconds, RegionErrorType errorType) {
        LocationUpdates apiClient = PoliceApplication.getInstance().getSessionManager().getLocationManager();
        apiClient.requestUpdates(requestBuilder);

        // Any earlier timer is cancelled before the new one is stored, so repeated calls leave
        // only the latest timeout armed.
        cancelTimeout();

        SilentErrorHandler timer = new SilentErrorHandler();
        // When the timer fires it stops updates, which also cancels and clears the timer field,
        // then reports the failure with the caller's error type.
        timer.schedule(() -> {
            stopLocationUpdates();
            handleLocationNotFound(errorType);
            }, timeoutSeconds, TimeUnit.SECONDS);

        this.timeoutTimer = timer;
    }

    public final void handleLocationNotFound(RegionErrorType errorType){
        // The dialog appears only when location is enabled and a current activity is not
        // finishing, but the TIME_OUT region broadcast at the end is sent in every case.
        if(LocationHelper.isLocationEnabled()){
            PoliceBaseActivity activity = PoliceApplication.getInstance().getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                String message;
                switch (errorType){
                    case REGION_FORCE:
                        message = activity.getString(R.string.gps_no_found_title);
                        break;
                    case REGION_FULL:
                        // REGION_FULL shows the title and explanatory text joined with ", ";
                        // REGION_FORCE shows the title alone.
                        message = NameUtils.buildPrefixedName(activity.getString(R.string.gps_no_found_title),
                                activity.getString(R.string.gps_no_found_text), ", ", true);
                        break;
                    default:
                        message = "";
                        break;
                }
                ErrorDialog errorDialog = ErrorDialog.newInstance(message);
                DialogHelper.showDialog(activity.getSupportFragmentManager(), errorDialog, activity);
            }
        }
        RegionTracker.broadcastRegionChange(RegionTracker.RegionChangeType.TIME_OUT, null);
    }

    public enum RegionErrorType{
        REGION_FULL,
        REGION_FORCE
    }

    public class LocationResultCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Results without a last location are ignored, so neither the manager's stored
            // location nor the subclass hook sees them.
            if(locationResult.getLastLocation() != null){
                LocationUpdates apiClient = PoliceApplication.getInstance().getSessionManager().getLocationManager();
                apiClient.setLastLocation(locationResult.getLastLocation());
                onLocationReceived(locationResult.getLastLocation());
            }
        }
    }
}
