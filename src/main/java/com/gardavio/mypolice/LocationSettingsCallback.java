/*
 * Turns a location-settings result into the outcome of a task source. A status code of 0 completes
 * it with true. Any other status becomes an exception built from that status, and a missing status
 * becomes an ApiException with a fixed code.
 */
package com.gardavio.mypolice;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsCallback extends LocationResultCallback {
    public final TaskSource completionSource;

    public LocationSettingsCallback(LocationServiceClient client,
                                    TaskSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(LocationServiceResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        if (status == null) {
            this.completionSource
                    .setException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            this.completionSource.setResult(Boolean.valueOf(true));
        } else {
            this.completionSource.setException(StatusExceptions.fromStatus(status));
        }
    }
}
