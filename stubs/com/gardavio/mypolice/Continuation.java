// Stand-in for the tasks library's Continuation: turns a finished task into the next result.
package com.gardavio.mypolice;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
