/*
 * Produces the app instance id for one request as a Callable, so an executor can run the lookup
 * and a caller can read the result later. The id is returned only when the consent-check flag is
 * off, or when both the stored app consent and the request's consent are granted. In every other
 * case a log line is written and null is returned.
 */
package com.gardavio.mypolice;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final MeasurementEngine measurement;
    public final AppInfoRequest request;

    public AppInstanceIdCallable(MeasurementEngine measurementEngine, AppInfoRequest appInfoRequest) {
        this.measurement = measurementEngine;
        this.request = appInfoRequest;
    }

    @Override
    public final Object call() {
        MeasurementEngine measurementEngine = this.measurement;
        AppInfoRequest appInfoRequest = this.request;
        MainThreadCheck.check();
        if (!measurementEngine.getConfig().isEnabled(null, FlagDefaults.STORAGE_CONSENT_CHECK) || (measurementEngine.getAppInfo(appInfoRequest.appConfig).isGranted() && ConsentStatus.of(appInfoRequest.appInfo).isGranted())) {
            return measurementEngine.getAppInstanceId(appInfoRequest).get();
        }
        measurementEngine.getLogger().info("Analytics storage consent denied. Returning null app instance id");
        return null;
    }
}
