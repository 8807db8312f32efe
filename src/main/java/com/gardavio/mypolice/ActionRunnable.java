/*
 * Runnable that hands one scheduled request to the scheduler's target. The target is prepared
 * first, then the request is either cleared or applied.
 */
package com.gardavio.mypolice;

public final class ActionRunnable implements Runnable {
    public final ScheduledRequest request;
    public final TaskScheduler scheduler;

    public ActionRunnable(TaskScheduler scheduler, ScheduledRequest request) {
        this.scheduler = scheduler;
        this.request = request;
    }

    @Override
    public final void run() {
        TaskScheduler.getTarget(this.scheduler).prepare();
        // A null payload value means clear and any other value means apply; prepare runs in both
        // cases.
        if (this.request.payload.getValue() == null) {
            TaskScheduler.getTarget(this.scheduler).clear(this.request);
        } else {
            TaskScheduler.getTarget(this.scheduler).apply(this.request);
        }
    }
}
