/*
 * Returns the RxJava Scheduler from MainThreadScheduler.get() without keeping a copy of it.
 */
package com.gardavio.mypolice;

import io.reactivex.Scheduler;

/**
 * Another name for MainThreadScheduler.
 */
public final class SchedulerProvider {
    /**
     * Private constructor, so the class is never instantiated.
     */
    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return MainThreadScheduler.get();
    }
}
