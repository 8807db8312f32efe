// Stand-in for play-services-location's LocationSettingsResult: the status of a location-settings check.
package com.gardavio.mypolice;

import com.google.android.gms.common.api.Status;

public interface LocationServiceResult {
    Status getStatus();
}
