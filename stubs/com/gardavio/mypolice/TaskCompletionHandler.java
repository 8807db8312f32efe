// Stand-in for the tasks library's completion listener interface: told once a task completes.
package com.gardavio.mypolice;

public interface TaskCompletionHandler<TResult> {
    void addListener(Task<TResult> task);
}
