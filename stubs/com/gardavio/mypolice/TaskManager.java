// Stand-in for the measurement SDK's consent manager: the consent in force and when it was last applied.
package com.gardavio.mypolice;

public final class TaskManager {
    public ConsentStatus consent;
    public long delayMillis;
    public int dispatched;

    public void prepare(ConsentStatus consent) {
        this.consent = consent;
    }

    public void scheduleDelay(long delayMillis, boolean immediate) {
        this.delayMillis = immediate ? 0 : delayMillis;
    }

    public static void dispatch(TaskManager manager, ConsentStatus consent, int retries, long interval, boolean notify,
                                boolean repeating) {
        manager.consent = consent;
        manager.dispatched++;
    }
}
