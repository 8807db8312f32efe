package com.gardavio.mypolice;

/**
 * The count of notifications received and not yet seen.
 */
public interface UnreadCounter {

    int getUnreadCount();

    void setUnreadCount(int count);

    Badge getCounterBadge();

    /**
     * The shown notification that tells the count.
     */
    interface Badge {
        void update(int notificationId);
    }
}
