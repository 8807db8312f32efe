/*
 * Stateless singleton Supplier whose get returns MainThreadCheck.currentValue() on every call.
 */
package com.gardavio.mypolice;

public final class DeviceIdSupplier implements Supplier {
    public static final Supplier INSTANCE = new DeviceIdSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return MainThreadCheck.currentValue();
    }
}
