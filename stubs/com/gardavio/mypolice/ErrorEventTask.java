// Stand-in for the measurement SDK's task that logs an error event (_err) for an app on the worker thread.
package com.gardavio.mypolice;

import android.os.Bundle;

public final class ErrorEventTask implements Runnable {
    public final ErrorEventLogger logger;
    public final String appId;
    public final Bundle params;

    public ErrorEventTask(ErrorEventLogger logger, String appId, Bundle params) {
        this.logger = logger;
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void run() {
        MeasurementRuntime host = AppMeasurement.getHost(logger.appMeasurement);
        host.getEventLogger().logEvent("auto", "_err", host.getClock().currentTimeMillis(), params);
    }
}
