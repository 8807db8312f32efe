// Stand-in for Play services' PoolableExecutors: hands out executors.
package com.gardavio.mypolice;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public ScheduledExecutorService createScheduledExecutor(int coreThreads, ThreadFactory threadFactory, ThreadPriority priority) {
        return Executors.newScheduledThreadPool(coreThreads, threadFactory);
    }
}
