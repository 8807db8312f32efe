/*
 * Stateless singleton Supplier whose get returns CacheUtils.currentValue() on every call.
 */
package com.gardavio.mypolice;

public final class ServiceStateSupplier implements Supplier {
    public static final Supplier INSTANCE = new ServiceStateSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return CacheUtils.currentValue();
    }
}
