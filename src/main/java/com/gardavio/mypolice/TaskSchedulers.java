package com.gardavio.mypolice;

import io.reactivex.Scheduler;

/**
 * The scheduler for background work: RxJava's IO scheduler.
 */
public final class TaskSchedulers {
    private TaskSchedulers() {
    }

    public static Scheduler defaultScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
