package com.gardavio.mypolice;

import android.location.Location;

/**
 * Implementations receive the source listener together with each new location.
 */
public interface LocationUpdateCallback {
  /**
   * Called when a new location is available.
   */
  void onLocationResult(AirplaneModeListener server, Location location);
}
