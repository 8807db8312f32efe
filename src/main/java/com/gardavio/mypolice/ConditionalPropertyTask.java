/*
 * Runnable that sends a conditional user property to the analytics service connection obtained
 * from host. When no connection is available, it logs an error and discards the data.
 */
package com.gardavio.mypolice;

public final class ConditionalPropertyTask implements Runnable {

    public final boolean dispatch;
    public final ConditionalPropertyData callback;
    public final AppInfoRequest property;
    public final AnalyticsService host;

    public ConditionalPropertyTask(AnalyticsService host, boolean dispatch, AppInfoRequest property, boolean dispatch1, ConditionalPropertyData callback, ConditionalPropertyData otherCallback) {
        this.host = host;
        this.property = property;
        this.dispatch = dispatch1;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ConnectionRequest connectionRequest = AnalyticsService.getService(host);
        if (connectionRequest == null) {
            host.runtime.getLogger().error().log("Discarding data. Failed to send conditional user property to service");
            return;
        }

        Preconditions.checkNotNull(property);
        // When dispatch is true, null is sent in place of the callback. Otherwise the stored
        // callback goes with the property.
        host.sendProperty(connectionRequest, dispatch ? null : callback, property);
        // This step runs only after a send and is skipped on the discard path above.
        AnalyticsService.afterServiceCall(host);
    }
}
