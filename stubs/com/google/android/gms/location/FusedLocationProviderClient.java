// Stand-in for com.google.android.gms.location.FusedLocationProviderClient: hands requests on to android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    // One platform listener per callback, shared by every client of the process.
    static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public final LocationManager manager;

    public FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A second request with the same callback replaces the first. Fixes reach the callback on
     * looper (the main looper when null). Without the location permission nothing is delivered.
     */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // This method returns nothing here, unlike the library's requestLocationUpdates, which
        // returns a Task.
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(
                LocationResult.create(Collections.singletonList(location)));
        List<String> available = manager.getAllProviders();
        try {
            for (String provider : providersFor(request.priority)) {
                if (available.contains(provider)) {
                    // Only interval and smallestDisplacement reach the platform; fastestInterval
                    // and expirationDuration are ignored here, though the library honours them.
                    manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement,
                            listener, looper != null ? looper : Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            manager.removeUpdates(listener);
            Log.w("FusedLocation", "no location permission", e);
            return;
        }
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }

    static String[] providersFor(int priority) {
        switch (priority) {
            case LocationRequest.PRIORITY_NO_POWER:
                return new String[]{LocationManager.PASSIVE_PROVIDER};
            case LocationRequest.PRIORITY_LOW_POWER:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }
}
