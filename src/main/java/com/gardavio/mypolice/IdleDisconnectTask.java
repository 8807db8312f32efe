/*
 * Timed task that checks it is on the service's worker thread, then disconnects the analytics
 * service if it is still connected, logging the inactivity first. It does nothing when the service
 * is already disconnected.
 */
package com.gardavio.mypolice;

public final class IdleDisconnectTask extends TimedRunnable {
    public final AnalyticsService service;

    public IdleDisconnectTask(AnalyticsService analyticsService, HostComponent hostComponent) {
        super(hostComponent);
        this.service = analyticsService;
    }

    @Override
    public final void execute() {
        this.service.ensureWorkerThread();
        if (this.service.isConnected()) {
            this.service.host.getLogger().verbose().log("Inactivity, disconnecting from the service");
            this.service.disconnect();
        }
    }
}
