package com.gardavio.mypolice;

/**
 * Callback for string results.
 */
public interface StringCallback {
    /**
     * Callback with the received result.
     *
     * @param result the result.
     */
    void onResult(String result);
}
