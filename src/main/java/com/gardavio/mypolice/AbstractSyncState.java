/*
 * Abstract contract for synchronized state that reports a timestamp, accepts a payload to apply,
 * and produces a snapshot.
 */
package com.gardavio.mypolice;

public abstract class AbstractSyncState {

    public abstract long getTimestamp();

    public abstract void applyState(SyncPayload state);

    public abstract SyncSnapshot getSnapshot();
}
