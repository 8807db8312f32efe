// Stand-in for the measurement SDK's AppMeasurement: the runtime, with the network-response log and its host.
package com.gardavio.mypolice;

import android.content.Context;

import java.util.Map;

public class AppMeasurement extends MeasurementRuntime {
    public AppMeasurement(Context context) {
        super(context);
    }

    public static MeasurementRuntime getHost(AppMeasurement measurement) {
        return measurement;
    }

    /** Logs the outcome of a network call. */
    public void log(String name, int code, Throwable error, byte[] body, Map headers) {
        getLogger().verbose().log("Network response", name, code, error, body == null ? 0 : body.length);
    }
}
