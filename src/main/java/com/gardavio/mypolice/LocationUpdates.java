package com.gardavio.mypolice;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * The session's location client over the fused provider. Fixes are delivered on the main looper.
 * The last location is the one the app stores with setLastLocation.
 */
public class LocationUpdates implements LocationClient {
    public final FusedLocationProviderClient client;
    public volatile Location lastLocation;

    public LocationUpdates(Context context) {
        client = new FusedLocationProviderClient(context);
    }

    /**
     * A subscription without a request or callback (not yet set up) is ignored.
     */
    @Override
    public void requestUpdates(Subscription subscription) {
        if (subscription != null && subscription.request != null && subscription.callback != null) {
            client.requestLocationUpdates(subscription.request, subscription.callback, Looper.getMainLooper());
        }
    }

    @Override
    public void removeUpdates(Subscription subscription) {
        if (subscription != null && subscription.callback != null) {
            client.removeLocationUpdates(subscription.callback);
        }
    }

    @Override
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void setLastLocation(Location location) {
        lastLocation = location;
    }
}
