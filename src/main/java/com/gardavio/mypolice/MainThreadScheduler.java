package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

/**
 * The scheduler that runs work on the main looper (looked up on each post), created on first use.
 */
public final class MainThreadScheduler {
    private static Scheduler main;

    private MainThreadScheduler() {
    }

    public static synchronized Scheduler get() {
        if (main == null) {
            main = io.reactivex.schedulers.Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));
        }
        return main;
    }
}
