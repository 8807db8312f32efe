package com.gardavio.mypolice;

/**
 * Passes a TaskBody's values, its end or its error to the subscriber.
 */
public interface TaskEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
