package com.gardavio.mypolice;

import java.util.concurrent.Executor;

public final class CompletionListenerWrapper<TResult> implements TaskCompletionHandler<TResult> {
    public final Object lock;
    public final Executor executor;
    public SuccessListener<? super TResult> listener;

    public CompletionListenerWrapper(Executor executor, SuccessListener<? super TResult> listener) {
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public static SuccessListener getListener(CompletionListenerWrapper wrapper) {
        return wrapper.listener;
    }

    @Override
    public final void addListener(Task<TResult> task) {
        // Unsuccessful tasks are dropped before the lock is taken.
        if ((!task.isSuccessful())) {
            return;
        }

        // The listener is read under the lock returned by getLock, so setting it to null under
        // that same lock stops later dispatches.
        synchronized (lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The dispatch is built and handed to the executor outside the lock, so it can run after
        // the listener has changed.
        executor.execute(new ListenerDispatch(this, task));

    }

    public static Object getLock(CompletionListenerWrapper wrapper) {
        return wrapper.lock;
    }
}
