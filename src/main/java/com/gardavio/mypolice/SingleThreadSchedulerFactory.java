/*
 * Supplies a new single-thread scheduled executor on each call, so tasks on any one scheduler run
 * one at a time.
 */
package com.gardavio.mypolice;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SingleThreadSchedulerFactory implements ExecutorProviders.SchedulerFactory {

    @Override
    public final ScheduledExecutorService newScheduler() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
