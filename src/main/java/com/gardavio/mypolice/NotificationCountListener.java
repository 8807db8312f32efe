package com.gardavio.mypolice;

/**
 * Receives the number of unread notifications.
 */
public interface NotificationCountListener {

    void setBadgeCount(int count);
}
