/*
 * Singleton Supplier whose get returns ClockUtils.getSessionId() on each call.
 */
package com.gardavio.mypolice;

public final class SessionIdSupplier implements Supplier {

    public static final Supplier INSTANCE = new SessionIdSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagDefaults.longFlag;
        return ClockUtils.getSessionId();
    }
}
