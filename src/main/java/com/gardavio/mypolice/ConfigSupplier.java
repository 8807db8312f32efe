/*
 * Stateless singleton Supplier whose get returns ConfigValues.currentValue() on every call.
 */
package com.gardavio.mypolice;

public final class ConfigSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return ConfigValues.currentValue();
    }
}
