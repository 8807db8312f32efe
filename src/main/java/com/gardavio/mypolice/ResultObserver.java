package com.gardavio.mypolice;

/**
 * A TaskObserver under the name its subclasses use.
 */
public abstract class ResultObserver<T> extends TaskObserver<T> {
}
