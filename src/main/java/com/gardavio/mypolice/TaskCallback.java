/*
 * Single-method callback that is run with no arguments and returns no result.
 */
package com.gardavio.mypolice;

public interface TaskCallback {
    void execute();
}
