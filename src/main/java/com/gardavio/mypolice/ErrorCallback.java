/*
 * Single-method callback that is handed an Exception.
 */
package com.gardavio.mypolice;

public interface ErrorCallback {

    void onError(Exception error);
}
