/*
 * Sends a data reset request over the analytics service's current connection. It logs instead of
 * throwing when there is no connection or the remote call fails.
 */
package com.gardavio.mypolice;

import android.os.RemoteException;

public final class ResetDataTask implements Runnable {

    public final AppIdRequest request;

    public final AnalyticsService owner;

    @Override
    public final void run() {
        ConnectionRequest connection = AnalyticsService.getServiceConnection(owner);
        // Without a connection, the task returns early and does not call releaseServiceConnection.
        if (connection == null) {
            owner.app.getServices().getErrorLogger().error("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            ArgumentChecks.checkNotNull(this.request);
            connection.resetData(this.request);
        } catch (RemoteException e) {
            owner.app.getServices().getErrorLogger().error("Failed to reset data on the service: remote exception", e);
        }
        // Reached after success or after a RemoteException, so the connection is released in both
        // cases.
        AnalyticsService.releaseServiceConnection(owner);
    }

    public ResetDataTask(AnalyticsService owner, AppIdRequest request) {
        this.owner = owner;
        this.request = request;
    }
}
