/*
 * Releases the given token on the owner host's scheduler, then clears the owner's pendingTask
 * field.
 */
package com.gardavio.mypolice;

public final class ReleaseRunnable implements Runnable {
    public final SessionTracker owner;
    public final long token;

    public ReleaseRunnable(SessionTracker owner, long token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        this.owner.host.getScheduler().release(this.token);
        this.owner.pendingTask = null;
    }
}
