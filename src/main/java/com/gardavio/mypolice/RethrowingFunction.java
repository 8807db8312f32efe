/*
 * Singleton ErrorFunction that rethrows the Throwable it is given.
 */
package com.gardavio.mypolice;

public final class RethrowingFunction implements Exceptions.ErrorFunction {

    public static final RethrowingFunction INSTANCE = new RethrowingFunction();

    public static Exceptions.ErrorFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object throwable) {
        // A non-Throwable argument fails this cast with ClassCastException; the throw below exists
        // only so the method has no normal completion path.
        Exceptions.rethrow((Throwable) throwable);
        // rethrow never returns normally
        throw null;
    }
}
