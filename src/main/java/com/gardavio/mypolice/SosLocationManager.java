package com.gardavio.mypolice;

import android.location.Location;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.util.sos.BestLocationListener;

/**
 * The location listener of the current SOS call. The SOS starts it, UpdateLocationService reads
 * its best fix, and stopping drops it, so the next call starts with no old fix.
 */
public class SosLocationManager {
    /** A last known fix older than this is not used to start a call. */
    public static final long MAX_LAST_FIX_AGE_MS = 2 * 60 * 1000;

    public BestLocationListener listener;

    public synchronized BestLocationListener getLocationListener() {
        if (listener == null) {
            listener = new BestLocationListener();
        }
        return listener;
    }

    /**
     * Starts the updates. A recent last known fix of the device counts as the first one, so a call
     * can go out at once.
     */
    public BestLocationListener startListening() {
        BestLocationListener locationListener = getLocationListener();
        locationListener.startListening();
        Location last = lastKnownLocation();
        if (last != null) {
            locationListener.onLocationReceived(last);
        }
        return locationListener;
    }

    public synchronized void stopListening() {
        if (listener != null) {
            listener.stopLocationUpdates();
            try {
                PoliceApplication.getInstance().unregisterReceiver(listener.gpsStatusReceiver);
            } catch (IllegalArgumentException e) {
                // Registered only while location was off.
            }
            listener = null;
        }
    }

    /**
     * The device's newest fix, or null when there is none younger than MAX_LAST_FIX_AGE_MS.
     */
    public static Location lastKnownLocation() {
        Location last = LocationUtils.getLastKnownLocation(PoliceApplication.getInstance());
        if (last != null && System.currentTimeMillis() - last.getTime() < MAX_LAST_FIX_AGE_MS) {
            return last;
        }
        return null;
    }
}
