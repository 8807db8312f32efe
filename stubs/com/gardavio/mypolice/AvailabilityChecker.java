// Stand-in for Play services' GoogleApiAvailability singleton (GoogleApiAvailabilityLight with its getInstance).
package com.gardavio.mypolice;

import android.content.Context;
import android.content.Intent;

public class AvailabilityChecker extends GoogleApiAvailability {
    private static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    public static AvailabilityChecker getInstance() {
        return INSTANCE;
    }

    /** 0 when usable Play services are installed, else the ConnectionResult code. */
    public int isAvailable(Context context) {
        return b(context);
    }

    /** The intent that resolves the error code, or null. */
    public Intent getResolutionIntent(Context context, int errorCode, String tag) {
        return a(context, errorCode, tag);
    }
}
