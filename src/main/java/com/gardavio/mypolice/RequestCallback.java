package com.gardavio.mypolice;

/**
 * The result of a region request, delivered on the main thread.
 */
public interface RequestCallback<T> extends ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
