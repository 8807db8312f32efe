/*
 * Looks up a setting value for the configured key and publishes it through a shared
 * AtomicReference, then notifies a thread waiting on that reference's monitor.
 */
package com.gardavio.mypolice;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultCaptureTask implements Runnable {

    public final AtomicReference result;

    public final ConfigHolder owner;

    @Override
    public final void run() {
        // Holding the reference's monitor is required for notify. The finally block wakes the
        // waiting thread even if the lookup throws.
        synchronized (result) {
            try {

                result.set(owner.app.getSettings().getValue(owner.app.getConfig().getKey(), FlagDefaults.RESULT_FLAG));

            } finally {
                // wakes the thread waiting on the reference
                result.notify();
            }
        }
    }

    public ResultCaptureTask(ConfigHolder owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }
}
