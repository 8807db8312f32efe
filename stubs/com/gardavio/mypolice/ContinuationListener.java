// Stand-in for the tasks library's continueWithTask listener: passes the continuation's task outcome on to the result task.
package com.gardavio.mypolice;

import java.util.concurrent.CancellationException;

public final class ContinuationListener<TResult, TContinuationResult>
        implements SuccessListener<TContinuationResult>, FailureListener, CancelListener {
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final Task<TContinuationResult> resultTask;

    public ContinuationListener(Continuation<TResult, Task<TContinuationResult>> continuation,
                                Task<TContinuationResult> resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    public static Continuation getContinuation(ContinuationListener listener) {
        return listener.continuation;
    }

    public static Task getResultTask(ContinuationListener listener) {
        return listener.resultTask;
    }

    @Override
    public void onSuccess(TContinuationResult result) {
        resultTask.complete(result);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.fail(e);
    }

    /**
     * A canceled continuation task fails the result task with CancellationException here; the
     * tasks library marks the result task canceled instead.
     */
    @Override
    public void onCanceled() {
        resultTask.fail(new CancellationException());
    }
}
