package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * The newest of the platform providers' last known fixes, for screens that have no fix of their own
 * yet. Null without one or without the location permission.
 */
public final class LocationUtils {

    public static Location getLastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.w("LocationUtils", "no location permission", e);
        }
        return best;
    }

    /**
     * Null when the activity is gone.
     */
    public static Location getLastKnown(Activity activity) {
        return activity == null ? null : getLastKnownLocation(activity);
    }
}
