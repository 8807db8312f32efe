/*
 * Adapts a BatchDispatcher to Runnable: running it passes the target to
 * BatchDispatcher.scheduleDispatch, and of() just constructs one.
 */
package com.gardavio.mypolice;

public final class BatchTask implements Runnable {
    public static Runnable of(BatchDispatcher clientMetricService) {
        return new BatchTask(clientMetricService);
    }

    public final BatchDispatcher target;

    public BatchTask(BatchDispatcher target) {
        this.target = target;
    }

    @Override
    public void run() {
        BatchDispatcher.scheduleDispatch(target);
    }
}
