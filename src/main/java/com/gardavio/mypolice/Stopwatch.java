package com.gardavio.mypolice;

import android.os.SystemClock;

/**
 * Measures the time since start().
 */
public class Stopwatch {
    public long startTime;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }
}
