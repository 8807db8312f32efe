/*
 * Stateless singleton Supplier returning ClockUtils.currentValue() narrowed to int and boxed as an
 * Integer.
 */
package com.gardavio.mypolice;

public final class UptimeSupplier implements Supplier {
    public static final Supplier INSTANCE = new UptimeSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return (int) ClockUtils.currentValue();
    }
}
