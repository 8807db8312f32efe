// Stand-in for the measurement SDK's user-property request: the property to set (or remove when it has no value).
package com.gardavio.mypolice;

public final class ScheduledRequest {
    public final UserProperty payload;

    public ScheduledRequest(UserProperty payload) {
        this.payload = payload;
    }
}
