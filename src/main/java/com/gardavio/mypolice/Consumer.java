package com.gardavio.mypolice;

/**
 * Receives one value.
 */
public interface Consumer<T> {
    void accept(T t) throws Exception;
}
