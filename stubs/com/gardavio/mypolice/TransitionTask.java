// Stand-in for the measurement SDK's record of a move to the background: its scheduler and times.
package com.gardavio.mypolice;

public final class TransitionTask {
    public final DelayedTaskScheduler scheduler;
    public final long startTime;
    public final long endTime;

    public TransitionTask(DelayedTaskScheduler scheduler, long startTime, long endTime) {
        this.scheduler = scheduler;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
