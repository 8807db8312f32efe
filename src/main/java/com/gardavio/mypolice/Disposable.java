package com.gardavio.mypolice;

/**
 * A running subscription that can be stopped.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
