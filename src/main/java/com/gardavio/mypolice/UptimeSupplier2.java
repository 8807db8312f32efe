/*
 * Shared Supplier that returns ClockUtils.h() on each get(), after reading ConsentFlags.b into a
 * local.
 */
package com.gardavio.mypolice;

public final class UptimeSupplier2 implements Supplier {
    public static final Supplier INSTANCE = new UptimeSupplier2();

    @Override
    public final Object get() {
        Key<Long> key = ConsentFlags.b;
        return ClockUtils.h();
    }
}
