/*
 * Holds app setup values: the application context, an optional timestamp, and fields copied from
 * InitOptions when options are given.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.os.Bundle;

public final class AppConfig {
    public boolean enabled = true;
    public final Context context;
    public final Long timestamp;
    public InitOptions options;
    public String appId;
    public String instanceId;
    public String origin;
    public long initTime;
    public String label;
    public Boolean dataCollectionDefaultEnabled;

    public AppConfig(Context context, InitOptions options, Long timestamp) {
        Preconditions.checkNotNull(context);
        // The application context is kept rather than the context passed in; both must be non-null
        // or the checks throw.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.timestamp = timestamp;
        // With null options, enabled stays true, the strings stay null, initTime stays 0 and
        // dataCollectionDefaultEnabled stays null.
        if (options != null) {
            this.options = options;
            this.appId = options.appId;
            this.instanceId = options.instanceId;
            this.origin = options.origin;
            this.enabled = options.enabled;
            this.initTime = options.initTime;
            this.label = options.label;
            Bundle bundle = options.extras;
            if (bundle != null) {
                // A bundle without this key yields true, so only an explicit false turns it off.
                this.dataCollectionDefaultEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
