// Stand-in for the payload an AbstractSyncState accepts (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface SyncPayload {
}
