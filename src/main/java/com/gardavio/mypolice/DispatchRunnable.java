/*
 * Runnable that applies a user property change on the owner's measurement service. After
 * checkInitialized, a null value removes the property and a non-null value sets it; both paths
 * report to the same AppIdRequest callback.
 */
package com.gardavio.mypolice;

public final class DispatchRunnable implements Runnable {
    public final MeasurementServiceBinder owner;
    public final UserProperty request;
    public final AppIdRequest callback;

    public DispatchRunnable(MeasurementServiceBinder owner, UserProperty request, AppIdRequest callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MeasurementServiceBinder.getService(this.owner).checkInitialized();
        if (this.request.getValue() == null) {
            MeasurementServiceBinder.getService(this.owner).removeUserProperty(this.request, this.callback);
        } else {
            MeasurementServiceBinder.getService(this.owner).setUserProperty(this.request, this.callback);
        }

    }
}
