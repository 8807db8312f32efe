/*
 * Forwards mainThread() to MainThreadScheduler.get() on each call and returns that Scheduler.
 */
package com.gardavio.mypolice;

import io.reactivex.Scheduler;

/**
 * Another name for MainThreadScheduler.
 */
public final class Schedulers {
    /**
     * Private constructor, so the class is never instantiated.
     */
    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return MainThreadScheduler.get();
    }
}
