// Stand-in for the measurement SDK's AppMetadata as the client sends it with a call: the app it is about.
package com.gardavio.mypolice;

public final class AppIdRequest {
    public final String appId;

    public AppIdRequest(String appId) {
        this.appId = appId;
    }
}
