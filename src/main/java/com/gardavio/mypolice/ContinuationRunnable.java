/*
 * Runs a continuation against a finished task and chains its result. An exception thrown by the
 * continuation fails the result task, and a null returned task is reported as a
 * NullPointerException. Otherwise the continuation itself is registered as the success, failure
 * and cancel listener on the returned task, using an immediate executor.
 */
package com.gardavio.mypolice;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinuationRunnable implements Runnable {
  public final Task task;
  public final ContinuationListener continuation;

  public ContinuationRunnable(ContinuationListener continuation, Task task) {
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public final void run() {
    Task then;
    try {
      then = (Task) ContinuationListener.getContinuation(this.continuation).then( this.task);
    } catch (RuntimeExecutionException e) {
      // A RuntimeExecutionException wraps the source task's failure. Its cause is unwrapped when
      // it is an Exception, so the result fails with the underlying error rather than the wrapper.
      if (e.getCause() instanceof Exception) {
        ContinuationListener.getResultTask(this.continuation).fail((Exception) e.getCause());
      }
      else {
        ContinuationListener.getResultTask(this.continuation).fail(e);
      }
      return;
    } catch (Exception e) {
      ContinuationListener.getResultTask(this.continuation).fail(e);
      return;
    }
    if (then == null) {
      this.continuation.onFailure( new NullPointerException("Continuation returned null"));
      return;
    }
    then.addSuccessListener( ExecutorHolder.IMMEDIATE, (SuccessListener) this.continuation);
    then.addFailureListener( ExecutorHolder.IMMEDIATE, (FailureListener) this.continuation);
    then.addCancelListener( ExecutorHolder.IMMEDIATE, (CancelListener) this.continuation);
  }
}
