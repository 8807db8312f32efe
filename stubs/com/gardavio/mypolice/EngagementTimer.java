// Stand-in for the measurement SDK's engagement tracker: the time the app was in the foreground, reported as _e with _et.
package com.gardavio.mypolice;

import android.os.Bundle;

public final class EngagementTimer {
    public final ForegroundTracker owner;
    public long startTime;
    public long lastUpdateTime;
    public long engagedTime;

    public EngagementTimer(ForegroundTracker owner) {
        this.owner = owner;
    }

    public void start(long timestamp) {
        startTime = timestamp;
        lastUpdateTime = timestamp;
    }

    public void stop(long timestamp) {
        engagedTime += Math.max(0, timestamp - startTime);
        startTime = timestamp;
    }

    public void stopTimer(long timestamp) {
        stop(timestamp);
    }

    /** Logs the engaged time (when asked to) and starts counting again. */
    public void recordEngagement(boolean force, boolean logEvent, long timestamp) {
        if (logEvent || force) {
            Bundle params = new Bundle();
            params.putLong("_et", engagedTime);
            owner.runtime.getEventLogger().logEvent("auto", "_e", timestamp, params);
        }
        engagedTime = 0;
        start(timestamp);
    }
}
