package com.gardavio.mypolice;

/**
 * A TaskObserver under the name its subclasses use.
 */
public abstract class ResponseObserver<T> extends TaskObserver<T> {
}
