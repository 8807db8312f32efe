// Stand-in for the measurement SDK's host of network components: the runtime, and the handling of a network response.
package com.gardavio.mypolice;

import android.content.Context;

public class HostActivity extends MeasurementRuntime {
    public HostActivity(Context context) {
        super(context);
    }

    public MeasurementRuntime getRuntime() {
        return this;
    }

    public void handleResponse(int statusCode, Throwable error, byte[] body, String tag) {
        if (error != null || statusCode < 200 || statusCode >= 300) {
            getLogger().warning().log("Network request failed", tag, statusCode, error);
        }
    }
}
