/*
 * Reads a consent flag for the host's app id into a shared AtomicReference, then notifies a thread
 * waiting on that reference.
 */
package com.gardavio.mypolice;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable implements Runnable {
    public final MeasurementOperation owner;
    public final AtomicReference result;

    public SyncResultRunnable(MeasurementOperation owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        AtomicReference lock = this.result;
        synchronized(lock) {
            try {
                this.result.set(this.owner.host.getConfig().getFlagValue(this.owner.host.getIdentity().getAppId(), ConsentFlags.SYNC_RESULT));
            } finally {
                // notify sits in finally so a waiter is woken even when the lookup throws; it must
                // run while the lock on result is held.
                result.notify();
            }

        }
    }
}
