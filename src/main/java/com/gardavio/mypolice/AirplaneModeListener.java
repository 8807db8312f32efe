package com.gardavio.mypolice;

import android.location.Location;

/**
 * Gets the best location once airplane mode is off, or once the wait for it has run out (the
 * location may then be null).
 */
public interface AirplaneModeListener {

    void onAirplaneModeResult(Location location, LocationCallback trustSource, TrustInfoProvider trustInfo);
}
