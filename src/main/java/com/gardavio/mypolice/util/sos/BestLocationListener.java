/*
 * Tracks the most useful location fix for SOS sending on top of LocationTracker, requesting
 * high-accuracy updates. startListening begins updates at once if location is enabled, or
 * registers a provider-change receiver that begins them once location is switched on. Each fix
 * passes through isBetterLocation before replacing bestLocation, and stopLocationUpdates clears
 * the listening flag, removes the receiver if it was registered and stops the underlying updates.
 */
package com.gardavio.mypolice.util.sos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.LocationHelper;
import com.gardavio.mypolice.LocationTracker;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;

public class BestLocationListener extends LocationTracker {
    /**
     * Set by startListening and cleared by stopLocationUpdates; the receiver checks it so a
     * provider broadcast after a stop does not restart updates.
     */
    public volatile boolean listening = false;
    /**
     * Lets stopLocationUpdates unregister only once, since unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered = false;
    public final GPSStatusReceiver gpsStatusReceiver = new GPSStatusReceiver();
    /**
     * Null until the first fix arrives; UpdateLocationService skips sending while it is null.
     */
    public Location bestLocation;

    public BestLocationListener() {
        super(0, 0, 0, LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public Location getBestLocation() {
        return bestLocation;
    }

    @Override
    public void onLocationReceived(Location location) {
        if (this.bestLocation == null) {
            // The first fix is always taken, whatever its accuracy.
            this.bestLocation = location;
        } else if (isBetterLocation(this.bestLocation, location)) {
            this.bestLocation = location;
        }
    }

    @Override
    public void stopLocationUpdates() {
        listening = false;
        if (receiverRegistered) {
            receiverRegistered = false;
            PoliceApplication.getInstance().unregisterReceiver(gpsStatusReceiver);
        }
        super.stopLocationUpdates();
    }

    public void startListening() {
        IntentFilter filter;

        if (!LocationHelper.isLocationEnabled()) {
            // The warning shows on every call while location is off, even when already listening.
            DialogHelper.showMessage(PoliceApplication.getInstance().getCurrentActivity(), R.string.gps_disabled_warning, 1);
        }

        if (!listening) {
            //Eerst proberen te registreren om te kijken of je update kunt uitvoeren
            listening = true;

            if (LocationHelper.isLocationEnabled()) {
                startLocationUpdates();

            } else {
                // The receiver stays registered after updates start, until stopLocationUpdates
                // removes it.
                filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
                PoliceApplication.getInstance().registerReceiver(gpsStatusReceiver, filter);
                receiverRegistered = true;
            }
        }
    }

    //Kijk of de ontvangende locatie nauwkeuriger is dan de meegegeven locatie
    public final boolean isBetterLocation(Location location, Location currentBestLocation) {
        // Check whether the new location fix is more or less accurate
        if (currentBestLocation.hasAccuracy() && currentBestLocation.getAccuracy() < location.getAccuracy()) {
            // E.g. current best at 20 m accuracy and a new fix at 10 m: the new fix replaces it.
            return true;
        }

        // Otherwise the new fix wins when it lies farther from the current best than both accuracy
        // radii combined: with radii 20 m and 30 m, a fix 100 m away replaces it (100 > 50), one
        // 40 m away does not.
        boolean isSignificantlyLessAccurate = location.distanceTo(currentBestLocation) > (location.getAccuracy() + currentBestLocation.getAccuracy());

        return isSignificantlyLessAccurate;
    }

    public class GPSStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires on every provider change. Updates start only while listening and once location is enabled.
            if (context != null && listening && LocationHelper.isLocationEnabled()) {
                startLocationUpdates();
            }
        }
    }
}
