/*
 * Runnable that first makes the owner's host ready and then passes a disconnect of the measurement
 * service component to AnalyticsService.handleServiceDisconnected.
 */
package com.gardavio.mypolice;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceStarter implements Runnable {
    public final ConnectionManager owner;

    public ServiceStarter(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AnalyticsService client = this.owner.client;
        Context context = client.host.getContext();
        this.owner.client.host.ensureReady();
        AnalyticsService.handleServiceDisconnected(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
