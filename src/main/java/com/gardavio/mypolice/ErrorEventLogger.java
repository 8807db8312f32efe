/*
 * Queues error events for an app on the measurement scheduler as ErrorEventTask runs, logging an
 * error and dropping the event when no app id is known.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventLogger implements StringBundleCallback {

    public final AppMeasurement appMeasurement;

    public ErrorEventLogger(AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void onEvent(String appId, Bundle bundle) {
        // Null and empty app ids both take this branch.
        if (TextUtils.isEmpty(appId)) {
            AppMeasurement.getHost(this.appMeasurement).getLogger().error()
                    .log("AppId not known when logging error event");
            return;
        }
        this.appMeasurement.getScheduler().post(new ErrorEventTask(this, appId, bundle));
    }

}
