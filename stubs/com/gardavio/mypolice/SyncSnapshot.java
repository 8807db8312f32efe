// Stand-in for the snapshot an AbstractSyncState gives (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface SyncSnapshot {
}
