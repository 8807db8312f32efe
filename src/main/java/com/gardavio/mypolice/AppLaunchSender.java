/*
 * Runnable that delivers an app-launch request to the analytics service, then flushes the app's
 * event queue, passes the launch to the owner's sendLaunch and marks it sent. With no client
 * connection the request is logged and dropped, and a RemoteException is logged and stops any
 * remaining steps.
 */
package com.gardavio.mypolice;

import android.os.RemoteException;

/**
 * Sends the app launch to the service.
 */
public final class AppLaunchSender implements Runnable {

    public final AnalyticsService owner;
    public final AppIdRequest event;

    public AppLaunchSender(AnalyticsService owner, AppIdRequest event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        ConnectionRequest connection = AnalyticsService.getClient(owner);
        if (connection == null) {
            owner.app.logger().error().log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            Preconditions.checkNotNull(this.event);
            connection.sendEvent(this.event);
            owner.app.getEventQueue().flush();
            owner.sendLaunch(connection, null, this.event);
            AnalyticsService.markSent(owner);
        } catch (RemoteException e) {
            owner.app.logger().error().log("Failed to send app launch to the service", e);
        }
    }
}
