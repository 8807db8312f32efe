// Stand-in for the tasks library's TaskCompletionSource: the producer side of a pending Task.
package com.gardavio.mypolice;

public class TaskSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result);
    }

    public void setException(Exception e) {
        task.fail(e);
    }
}
