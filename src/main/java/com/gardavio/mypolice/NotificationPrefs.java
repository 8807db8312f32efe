/*
 * Stores an unread notification count in the "notifications" preferences under a single key. Three
 * getter/setter pairs all read and write that same key. getCounterBadge returns a Badge lambda
 * that cancels the given notification id through NotificationManagerCompat.
 */
package com.gardavio.mypolice;

import android.content.Context;

public class NotificationPrefs extends PreferencesStore implements UnreadCounter {

    public NotificationPrefs(Context context) {
        super(context, "notifications");
    }

    public int getNotificationCount() {
        // Returns 0 when no count has been stored yet.
        return preferences.getInt("notification_received", 0);
    }

    public void setNotificationCount(int count) {
        // apply commits asynchronously, so later reads through these preferences see the new value
        // at once even if it is not yet on disk.
        preferences.edit().putInt("notification_received", count).apply();
    }

    public NotificationManagerCompat getManager() {
        return NotificationManagerCompat.from(context);
    }

    public int getCount() {
        return getNotificationCount();
    }

    public void setCount(int count) {
        setNotificationCount(count);
    }

    @Override
    public int getUnreadCount() {
        return getNotificationCount();
    }

    @Override
    public void setUnreadCount(int count) {
        setNotificationCount(count);
    }

    /**
     * The pushed notification that shows the count; update(id) takes it away once the list is
     * seen.
     */
    @Override
    public Badge getCounterBadge() {
        return notificationId -> getManager().cancel(notificationId);
    }
}
