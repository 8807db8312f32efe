// Stand-in for the tasks library's Task: the outcome of a call, here complete when returned.
package com.gardavio.mypolice;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    public TResult result;
    public Exception exception;
    private boolean complete;
    private List<Runnable> whenComplete = new ArrayList<>();

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
    }

    /** A task still pending, finished later by its TaskSource. */
    public Task() {
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** Runs the listener at once when the task is complete, else when it completes. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addSuccessListener(Executor executor, SuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public Task<TResult> addFailureListener(Executor executor, FailureListener listener) {
        whenComplete(() -> {
            if (!isSuccessful()) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
        return this;
    }

    /** These tasks are never cancelled, so the listener is never called. */
    public Task<TResult> addCancelListener(Executor executor, CancelListener listener) {
        return this;
    }

    /** A task with the continuation's answer for this task's outcome, once it is complete. */
    public <R> Task<R> then(Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> {
            try {
                next.complete(continuation.then(this));
            } catch (Exception e) {
                next.fail(e);
            }
        });
        return next;
    }

    public void complete(TResult value) {
        finish(value, null);
    }

    public void fail(Exception e) {
        finish(null, e);
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            exception = e;
            complete = true;
            waiting = whenComplete;
            whenComplete = null;
        }
        for (Runnable r : waiting) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(r);
                return;
            }
        }
        r.run();
    }

    public Status getStatus() {
        return isSuccessful() ? new Status(0, null) : new Status(8, getMessage());
    }

    public String getMessage() {
        return isSuccessful() ? null : exception.getMessage();
    }
}
