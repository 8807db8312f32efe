package com.gardavio.mypolice;

/**
 * When the notifications were last synced; 0 when never.
 */
public interface SettingsRepository {
    long getLastSyncTime();
}
