/*
 * Keeps the received location with the smallest accuracy radius; the first one received is stored
 * unconditionally.
 */
package com.gardavio.mypolice;

import android.location.Location;

public class MostAccurateLocationListener extends LocationTracker {

    public Location bestLocation;

    public MostAccurateLocationListener() {
        super(0, 0, 0, 100);
    }

    @Override
    public void onLocationReceived(Location location) {
        if (bestLocation == null) {
            bestLocation = location;
        } else {
            //Base on accuracy
            if (bestLocation.getAccuracy() > location.getAccuracy()) {
                // A tie keeps the earlier fix, since only a strictly smaller radius replaces it.
                bestLocation = location;
            }
        }
    }

    public Location getBestLocation () {
        return bestLocation;
    }
}
