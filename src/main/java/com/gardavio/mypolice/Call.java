/*
 * Contract for a cancellable, clonable HTTP call, run synchronously with execute or asynchronously
 * with enqueue.
 */
package com.gardavio.mypolice;

import okhttp3.Request;

public interface Call<T> extends Cloneable {

    ApiResponse<T> execute();

    void enqueue(Callback<T> callback);

    boolean isCanceled();

    void cancel();

    Request request();

    Call<T> clone();
}
