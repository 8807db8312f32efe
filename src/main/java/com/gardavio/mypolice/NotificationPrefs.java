package com.gardavio.mypolice;

import android.content.Context;

public class NotificationPrefs extends PreferencesStore {

    public NotificationPrefs(Context context) {
        super(context, "notifications");
    }

    public int getNotificationCount() {
        // Returns 0 when no count has been stored.
        return preferences.getInt("notification_received", 0);
    }

    public void setNotificationCount(int count) {
        // apply writes to disk asynchronously; a read right after it still sees the new value.
        preferences.edit().putInt("notification_received", count).apply();
    }
}
