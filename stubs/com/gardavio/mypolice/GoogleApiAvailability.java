// Stand-in for Play services' GoogleApiAvailability: GoogleApiAvailabilityLight with the error-code check under the name ErrorStatusResolver calls.
package com.gardavio.mypolice;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    /** 0 when Play services of at least minVersion are usable, else the ConnectionResult code. */
    public int getErrorCode(Context context, int minVersion) {
        return a(context, minVersion);
    }
}
