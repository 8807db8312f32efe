package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * The platform's last known location, for screens that have no fix of their own yet.
 */
public final class LocationUtils {

    public static Location getLastKnownLocation(Context context) {
        return new FusedLocationProviderClient(context).getLastLocation();
    }

    /**
     * Null when the activity is gone.
     */
    public static Location getLastKnown(Activity activity) {
        return activity == null ? null : getLastKnownLocation(activity);
    }
}
