package com.gardavio.mypolice;

public final class IntValueSupplier implements Supplier {
    public static final Supplier instance = new IntValueSupplier();

    @Override
    public final Object get() {
       // The key is read but not used for the returned value.
       Key<Long> key = ConsentFlags.longKey;
        // The cast keeps only the low 32 bits of the long value.
        return (int) ClockUtils.getLongValue();
    }
}
