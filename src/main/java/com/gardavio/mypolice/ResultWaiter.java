/*
 * Runnable that looks up the configured QUERIED_VALUE for the host's app id and stores it in a
 * shared AtomicReference while holding that reference's monitor.
 */
package com.gardavio.mypolice;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {

    public final MeasurementComponent owner;

    public final AtomicReference resultHolder;

    public ResultWaiter(MeasurementComponent owner, AtomicReference resultHolder) {

        this.owner = owner;
        this.resultHolder = resultHolder;

    }

    public final void run() {

        // A waiting thread has to wait on this same reference object; the notify in finally wakes
        // one waiter even when the lookup throws, leaving the reference unchanged.
        synchronized (this.resultHolder) {

            try {

                this.resultHolder.set(
                        this.owner.host.getConfig().getValue(

                                this
                                        .owner
                                        .host
                                        .getIdentity()
                                        .getAppId(),

                                ConsentFlags.QUERIED_VALUE));

            } finally {

                // Wakes up the thread waiting for the result
                this.resultHolder.notify();

            }
        }
    }

}
