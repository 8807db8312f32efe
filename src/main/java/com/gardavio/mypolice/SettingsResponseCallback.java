package com.gardavio.mypolice;

/**
 * The settings fetched at start-up: SettingsCallback2 stores the notification subscriptions.
 */
public class SettingsResponseCallback extends SettingsCallback2 {
}
