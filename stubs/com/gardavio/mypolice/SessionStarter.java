// Stand-in for the measurement SDK's session tracker of ForegroundTracker: logs the start of a session (_s).
package com.gardavio.mypolice;

import android.os.Bundle;

public final class SessionStarter {
    public final ForegroundTracker owner;
    public long sessionStart;

    public SessionStarter(ForegroundTracker owner) {
        this.owner = owner;
    }

    public void startSession(long timestamp, boolean fromBackground) {
        sessionStart = timestamp;
        owner.runtime.getEventLogger().logEvent("auto", "_s", timestamp, new Bundle());
    }
}
