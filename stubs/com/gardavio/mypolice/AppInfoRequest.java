// Stand-in for the measurement SDK's app metadata as the engine reads it: the app id, its config key and consent string.
package com.gardavio.mypolice;

public final class AppInfoRequest {
    public final String appId;
    public final String appConfig;
    public final String appInfo;

    public AppInfoRequest(String appId, String appConfig, String appInfo) {
        this.appId = appId;
        this.appConfig = appConfig;
        this.appInfo = appInfo;
    }
}
