// Stand-in for Play services' PoolableExecutors factory types.
package com.gardavio.mypolice;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProviders {
    public interface SchedulerFactory {
        ScheduledExecutorService newScheduler();
    }
}
