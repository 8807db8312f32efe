// Stand-in for the transport runtime's Uploader: what it uploads from and with.
package com.gardavio.mypolice;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Uploader {
    public final Context context;
    public final ik clock;
    public final em eventStore;
    public final bm schedulerConfig;
    public final Executor executor;
    public final ln workScheduler;
    public final TimeSource guard;

    public Uploader(Context context, ik clock, em eventStore, bm schedulerConfig, Executor executor, ln workScheduler,
              TimeSource guard) {
        this.context = context;
        this.clock = clock;
        this.eventStore = eventStore;
        this.schedulerConfig = schedulerConfig;
        this.executor = executor;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }
}
