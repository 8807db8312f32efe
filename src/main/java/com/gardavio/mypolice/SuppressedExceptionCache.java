/*
 * Keeps a list of throwables for each throwable, keyed by WeakThrowableKey in a concurrent map.
 * Each call first purges the entries whose keys have come back through referenceQueue. It then
 * returns the stored list, or stores a new one. The create flag is not read.
 */
package com.gardavio.mypolice;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {
    public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getOrCreateSuppressedList(Throwable t, boolean create) {
        purgeClearedKeys();
        // The probe key is built with a null queue; only the key that is actually stored is tied
        // to referenceQueue.
        List<Throwable> list = this.suppressedExceptions.get(new WeakThrowableKey(t, null));
        if (list != null) {
            return list;
        }
        Vector<Throwable> exceptionsSeen = new Vector<>(2);
        // putIfAbsent settles a race with another thread that inserted after the get above: the
        // winner's list is returned and the new Vector is discarded, so all callers for one
        // throwable share a single synchronized list.
        List<Throwable> existing = this.suppressedExceptions.putIfAbsent(new WeakThrowableKey(t, this.referenceQueue), exceptionsSeen);
        if (existing == null) {
            return exceptionsSeen;
        }
        return existing;
    }

    // Removes the entries whose keys were enqueued after their throwable was collected.
    private void purgeClearedKeys() {
        for (Reference<? extends Throwable> ref = this.referenceQueue.poll(); ref != null; ref = this.referenceQueue.poll()) {
            this.suppressedExceptions.remove(ref);
        }
    }
}
