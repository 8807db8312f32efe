// Stand-in for the desugar runtime's WeakKey: a weak reference to a throwable, equal by the referent's identity.
package com.gardavio.mypolice;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    public WeakThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof WeakThrowableKey && get() != null && get() == ((WeakThrowableKey) o).get();
    }
}
