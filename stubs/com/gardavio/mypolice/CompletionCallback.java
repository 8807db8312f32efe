// Stand-in for the measurement SDK's result receiver: gets the result of an asynchronous query.
package com.gardavio.mypolice;

public interface CompletionCallback {
    void onComplete(Object result);
}
