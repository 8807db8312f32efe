/*
 * Supplies, through one shared stateless instance, whatever UploadIntervalFlag.c() returns.
 */
package com.gardavio.mypolice;

/**
 * Shared stateless instance; a() returns UploadIntervalFlag.c().
 */
public final class UploadIntervalSupplier implements Supplier {
    public static final Supplier INSTANCE = new UploadIntervalSupplier();

    @Override
    public final Object get() {
        Key<Long> key = ConsentFlags.b;
        return UploadIntervalFlag.c();
    }
}
