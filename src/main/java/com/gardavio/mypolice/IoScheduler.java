/*
 * Static access to RxJava's shared IO scheduler; the private constructor keeps the class from
 * being instantiated.
 */
package com.gardavio.mypolice;

import io.reactivex.Scheduler;

/**
 * RxJava's IO scheduler.
 */
public final class IoScheduler {
    private IoScheduler() {
    }

    public static Scheduler get() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
