/*
 * Single-method callback that receives a Task<TResult> through onComplete.
 */
package com.gardavio.mypolice;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);

}
