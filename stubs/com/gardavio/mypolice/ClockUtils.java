// Stand-in for the measurement SDK's clock helpers of its suppliers.
package com.gardavio.mypolice;

import android.os.SystemClock;

public final class ClockUtils {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    public static long currentValue() {
        return SystemClock.uptimeMillis();
    }

    /** Seconds since the epoch, which name a session. */
    public static long getSessionId() {
        return System.currentTimeMillis() / 1000;
    }

    public static long getLongValue() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    public static long h() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
