/*
 * Posts and cancels one pending task on the ForegroundTracker's handler, keeping the latest task
 * so that it can be removed.
 */
package com.gardavio.mypolice;

public final class DelayedTaskScheduler {
    public PendingRunnable pendingTask;
    public final ForegroundTracker owner;

    public DelayedTaskScheduler(ForegroundTracker foregroundTracker) {
        this.owner = foregroundTracker;
    }

    public final void cancelPending() {
        // Must run on the worker thread; removeCallbacks does nothing if the task has already run.
        this.owner.checkOnWorkerThread();
        if (this.pendingTask != null) {
            ForegroundTracker.handlerOf(this.owner).removeCallbacks(this.pendingTask);
        }
        // The active flag is cleared only when the foreground flag is enabled in config.
        if (this.owner.measurement.getConfig().isFlagEnabled(null, ConsentFlags.FOREGROUND_FLAG)) {
            this.owner.measurement.getPreferences().activeFlag.set(false);
        }
    }

    public final void scheduleDelayed(long timeMillis) {
        this.pendingTask = new PendingRunnable(this, this.owner.measurement.getClock().currentTimeMillis(), timeMillis);
        // The post delay is fixed at 2000 ms; timeMillis and the current clock time go into the
        // PendingRunnable, not into the delay.
        ForegroundTracker.handlerOf(this.owner).postDelayed(this.pendingTask, 2000);
    }
}
