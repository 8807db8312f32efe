/*
 * Runnable that captures a request and scheduling settings. When run it prepares the request on
 * the TaskManager, passes the delay to scheduleDelay with false, then dispatches with the retry
 * count, interval, true and the repeating flag. The fields are final, so every run uses the same
 * values.
 */
package com.gardavio.mypolice;

public final class ScheduledTask implements Runnable {

    public final TaskManager manager;
    public final ConsentStatus request;
    public final long delay;
    public final int retries;
    public final long interval;
    public final boolean repeating;

    public ScheduledTask(
            TaskManager manager,
            ConsentStatus request,
            long delay,
            int retries,
            long interval,
            boolean repeating
    ) {
        this.manager = manager;
        this.request = request;
        this.delay = delay;
        this.retries = retries;
        this.interval = interval;
        this.repeating = repeating;
    }

    @Override
    public final void run() {
        manager.prepare(request);
        manager.scheduleDelay(delay, false);
        TaskManager.dispatch(manager, request, retries, interval, true, repeating);
    }
}
