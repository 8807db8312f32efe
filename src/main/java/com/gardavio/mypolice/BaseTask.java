package com.gardavio.mypolice;

/**
 * A unit of profile work run on the caller's thread; execute tells how it ended. The listener is
 * the one of the request the task belongs to.
 */
public abstract class BaseTask {
    public final SessionListener listener;

    public BaseTask(SessionListener listener) {
        this.listener = listener;
    }

    public abstract TaskResult execute();
}
