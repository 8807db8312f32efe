package com.gardavio.mypolice;

/**
 * The outcome of ApiCall.enqueue, delivered on the main thread.
 */
public interface ResponseCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable error);
}
