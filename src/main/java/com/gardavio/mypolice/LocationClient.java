package com.gardavio.mypolice;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

/**
 * The app's location client: subscriptions to the fused provider and the last fix the app has
 * seen. LocationUpdates is the implementation, so LocationUpdates.Subscription is this
 * Subscription.
 */
public interface LocationClient {

    void requestUpdates(Subscription subscription);

    void removeUpdates(Subscription subscription);

    Location getLastLocation();

    void setLastLocation(Location location);

    /**
     * One request and the callback that gets its fixes. Requesting the same subscription again
     * replaces the earlier request.
     */
    class Subscription {
        public LocationRequest request;
        public LocationCallback callback;

        public void setRequest(LocationRequest request) {
            this.request = request;
        }

        public void setCallback(LocationCallback callback) {
            this.callback = callback;
        }
    }
}
