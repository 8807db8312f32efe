// Stand-in for the measurement SDK's delayed background check: hands the move to the background to the worker thread.
package com.gardavio.mypolice;

public final class PendingRunnable implements Runnable {
    public final DelayedTaskScheduler scheduler;
    public final long startTime;
    public final long endTime;

    public PendingRunnable(DelayedTaskScheduler scheduler, long startTime, long endTime) {
        this.scheduler = scheduler;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        scheduler.owner.measurement.getScheduler()
                .post(new BackgroundTransitionRunnable(new TransitionTask(scheduler, startTime, endTime)));
    }
}
