/*
 * Supplier whose get() hands back whatever UploadRetryTimeFlag.c() returns, through one shared
 * INSTANCE.
 */
package com.gardavio.mypolice;

/**
 * Shared stateless instance; a() returns UploadRetryTimeFlag.c().
 */
public final class EventSupplier implements Supplier {
    public static final Supplier INSTANCE = new EventSupplier();

    @Override
    public final Object get() {
        Key<Long> key = ConsentFlags.b;
        return UploadRetryTimeFlag.c();
    }
}
