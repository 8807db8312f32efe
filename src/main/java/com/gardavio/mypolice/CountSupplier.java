package com.gardavio.mypolice;

public final class CountSupplier implements Supplier {
    /**
     * The class has no state, so this one instance serves every caller.
     */
    public static final Supplier instance = new CountSupplier();

    @Override
    public final Object get() {
       // The key is read but not used for the returned value.
       Key<Long> key = ConsentFlags.longKey;
        return CountConfig.getCount();
    }
}
