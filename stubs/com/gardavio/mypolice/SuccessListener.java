// Stand-in for the tasks library's OnSuccessListener.
package com.gardavio.mypolice;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
