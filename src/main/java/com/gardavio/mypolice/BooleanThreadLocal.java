/*
 * Per-thread flag that reads false in each thread until that thread sets it.
 */
package com.gardavio.mypolice;

public final class BooleanThreadLocal extends ThreadLocal<Boolean> {

    @Override
    public final Boolean initialValue() {
        return false;
    }
}
