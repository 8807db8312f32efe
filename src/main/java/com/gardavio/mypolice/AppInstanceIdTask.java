/*
 * Runnable that asks the analytics service's remote connection for the app instance id and always
 * hands the outcome, or null, to a completion callback through the host's result dispatcher. When
 * the consent flag is on and analytics storage is not allowed, it clears the stored and cached id
 * instead of fetching. A fetched non-null id is written to identity and cache before the
 * connection is marked used.
 */
package com.gardavio.mypolice;

import android.os.RemoteException;

public final class AppInstanceIdTask implements Runnable {
    public final AnalyticsService analytics;
    public final AppInfoRequest appIdRequest;
    public final CompletionCallback completionCallback;

    public AppInstanceIdTask(AnalyticsService analyticsService, AppInfoRequest appInfoRequest, CompletionCallback completionCallback) {
        this.analytics = analyticsService;
        this.appIdRequest = appInfoRequest;
        this.completionCallback = completionCallback;
    }

    @Override
    public final void run() {
        String appInstanceId = null;
        try {
            MainThreadCheck.check();
            // Consent is checked only while the flag is enabled; with the flag off, the id is
            // fetched whatever the stored consent.
            if (this.analytics.host.config().isEnabled(null, FlagDefaults.CONSENT_CHECK) && !this.analytics.host.store().consent().allowsAnalyticsStorage()) {
                this.analytics.host.logger().notice().log("Analytics storage consent denied; will not get app instance id");
                this.analytics.host.identity().setAppInstanceId((String) null);
                this.analytics.host.store().cachedAppInstanceId.set(null);
                return;
            }
            ConnectionRequest connectionRequest = AnalyticsService.connection(this.analytics);
            // With no connection the id stays null, so the callback receives null.
            if (connectionRequest == null) {
                this.analytics.host.logger().error().log("Failed to get app instance id");
                return;
            }
            ArgumentChecks.checkNotNull(this.appIdRequest);
            String fetchedId = connectionRequest.getAppInstanceId(this.appIdRequest);
            appInstanceId = fetchedId;
            // A null reply leaves the existing identity and cached id untouched rather than
            // clearing them.
            if (fetchedId != null) {
                this.analytics.host.identity().setAppInstanceId(appInstanceId);
                this.analytics.host.store().cachedAppInstanceId.set(appInstanceId);
            }
            AnalyticsService.markConnectionUsed(this.analytics);
        } catch (RemoteException e) {
            this.analytics.host.logger().error().log("Failed to get app instance id", e);
        } finally {
            // The callback always gets a result, null when no id could be obtained.
            this.analytics.host.resultDispatcher().deliver(this.completionCallback, appInstanceId);
        }
    }
}
