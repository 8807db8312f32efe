/*
 * Singleton Supplier whose get returns ClockUtils.getElapsedTime() cast to int and boxed as an
 * Integer.
 */
package com.gardavio.mypolice;

public final class ElapsedTimeSupplier implements Supplier {

    public static final Supplier INSTANCE = new ElapsedTimeSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagDefaults.longFlag;
        return (int) ClockUtils.getElapsedTime();
    }
}
