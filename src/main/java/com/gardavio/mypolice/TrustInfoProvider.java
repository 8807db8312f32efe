package com.gardavio.mypolice;

import android.location.Location;

/**
 * Tells the server where the location of an SOS comes from: the provider of the fix, or "mock"
 * for a fix an app on the device made up.
 */
public class TrustInfoProvider {

    public String getProvider(Location location) {
        if (location == null) {
            return null;
        }
        return location.isFromMockProvider() ? "mock" : location.getProvider();
    }
}
