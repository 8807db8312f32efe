// Stand-in for the measurement SDK's InitializationParams: the options the measurement was started with.
package com.gardavio.mypolice;

import android.os.Bundle;

public final class InitOptions {
    public final String appId;
    public final String instanceId;
    public final String origin;
    public final boolean enabled;
    public final long initTime;
    public final String label;
    public final Bundle extras;

    public InitOptions(String appId, String instanceId, String origin, boolean enabled, long initTime, String label,
                       Bundle extras) {
        this.appId = appId;
        this.instanceId = instanceId;
        this.origin = origin;
        this.enabled = enabled;
        this.initTime = initTime;
        this.label = label;
        this.extras = extras;
    }
}
