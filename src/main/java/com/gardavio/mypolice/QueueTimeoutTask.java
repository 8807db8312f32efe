/*
 * TimedRunnable whose execute only logs, through the owning AnalyticsService's logger, a warning
 * that tasks have stayed queued for a long time.
 */
package com.gardavio.mypolice;

public final class QueueTimeoutTask extends TimedRunnable {
    public final AnalyticsService parent;

    public QueueTimeoutTask(AnalyticsService analyticsService, HostComponent hostComponent) {
        super(hostComponent);
        this.parent = analyticsService;
    }

    @Override
    public final void execute() {
        this.parent.measurement.getLogger().warning().log("Tasks have been queued for a long time");
    }
}
