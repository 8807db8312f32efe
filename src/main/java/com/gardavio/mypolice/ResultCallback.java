package com.gardavio.mypolice;

/**
 * Waits for a result that PolygonCache prepares.
 */
public interface ResultCallback<T> extends ActionListener<T> {
}
