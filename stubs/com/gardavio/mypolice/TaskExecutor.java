// Stand-in for the measurement SDK's worker executor: its runtime and the index that orders its tasks.
package com.gardavio.mypolice;

import java.util.concurrent.atomic.AtomicLong;

public final class TaskExecutor {
    private static final AtomicLong INDEX = new AtomicLong(Long.MIN_VALUE);
    public final MeasurementRuntime app;

    public TaskExecutor(MeasurementRuntime app) {
        this.app = app;
    }

    public static AtomicLong getIndexCounter() {
        return INDEX;
    }
}
