// Stand-in for the measurement SDK's engine: the runtime with each app's consent and app instance id.
package com.gardavio.mypolice;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MeasurementEngine extends MeasurementRuntime {
    public final Map<String, ConsentStatus> consents = new HashMap<>();
    public final Map<String, Pref<String>> appInstanceIds = new HashMap<>();

    public MeasurementEngine(Context context) {
        super(context);
    }

    public synchronized ConsentStatus getAppInfo(String appId) {
        ConsentStatus consent = consents.get(appId);
        return consent != null ? consent : ConsentStatus.of(null);
    }

    public synchronized Pref<String> getAppInstanceId(AppInfoRequest request) {
        Pref<String> id = appInstanceIds.get(request.appId);
        if (id == null) {
            id = new Pref<>(null);
            appInstanceIds.put(request.appId, id);
        }
        return id;
    }
}
