package com.gardavio.mypolice;

/**
 * Takes the outcome of a piece of work: its result or its error.
 */
public interface Action<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
