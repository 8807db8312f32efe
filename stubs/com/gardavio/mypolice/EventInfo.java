// Stand-in for the measurement SDK's screen-view record: the screen's name, class and id.
package com.gardavio.mypolice;

public final class EventInfo {
    public final String screenName;
    public final String screenClass;
    public final long screenId;

    public EventInfo(String screenName, String screenClass, long screenId) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.screenId = screenId;
    }
}
