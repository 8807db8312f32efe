package com.gardavio.mypolice;

/**
 * Shared stateless instance; a() returns UploadIntervalFlag.c().
 */
public final class ConfigSupplier2 implements Supplier {
    public static final Supplier INSTANCE = new ConfigSupplier2();

    @Override
    public final Object get() {
        Key<Long> key = ConsentFlags.b;
        return UploadIntervalFlag.c();
    }
}
