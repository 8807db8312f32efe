package com.gardavio.mypolice;

/**
 * A TaskObserver under the name its subclasses use.
 */
public abstract class AsyncCallback<T> extends TaskObserver<T> {
}
