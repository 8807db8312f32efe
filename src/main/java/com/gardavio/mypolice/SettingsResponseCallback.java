package com.gardavio.mypolice;

/**
 * The settings fetched at start-up: SubscriptionSettingsCallback stores the notification subscriptions.
 */
public class SettingsResponseCallback extends SubscriptionSettingsCallback {
}
