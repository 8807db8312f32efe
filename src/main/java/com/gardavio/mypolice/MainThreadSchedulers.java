/*
 * Forwards to MainThreadScheduler.get, so both names return the same lazily created scheduler.
 */
package com.gardavio.mypolice;

import io.reactivex.Scheduler;

/**
 * Another name for MainThreadScheduler.
 */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return MainThreadScheduler.get();
    }
}
