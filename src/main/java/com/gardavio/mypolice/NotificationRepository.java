package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;
import com.gardavio.mypolice.model.realm.Notification;

import java.util.Comparator;
import java.util.Date;

/**
 * The stored notifications. A notification is known by its hash, which NotificationSyncer
 * computes from title, text and date. The unread count is the one NotificationPrefs keeps.
 */
public class NotificationRepository extends BaseStore<Notification> {

    /**
     * Newest first; notifications without a date go last.
     */
    public static final Comparator<Notification> NEWEST_FIRST = Comparator.comparing(Notification::getDate,
            Comparator.nullsFirst(Comparator.<Date>naturalOrder())).reversed();

    public final NotificationPrefs counter;

    public NotificationRepository(Context context) {
        super(context, Notification.class);
        counter = new NotificationPrefs(context);
    }

    public NotificationResults<Notification> getNotifications() {
        return new NotificationResults<>(table(), null, NEWEST_FIRST);
    }

    public Notification getById(int key) {
        return findById(key);
    }

    public void markAsRead(int key) {
        table().update(row -> row.getKey() == key, row -> row.setRead(true));
        changed();
    }

    /**
     * A notification with the hash of a stored one replaces it instead of being added again.
     */
    @Override
    public Notification save(Notification notification) {
        if (notification.getKey() == null) {
            Notification stored = table().findFirst("hash", notification.getHash());
            if (stored != null) {
                notification.setKey(stored.getKey());
            }
        }
        return super.save(notification);
    }

    /**
     * Stores the notification; listeners hear of it at commit().
     */
    public void add(Notification notification) {
        table().save(notification);
    }

    public void commit() {
        table().notifyChanged();
    }

    public boolean isNew(NotificationShortDto notice) {
        int hash = new NotificationSyncer().toNotification(notice).getHash();
        return table().findFirst("hash", hash) == null;
    }

    public int getUnreadCount() {
        return counter.getUnreadCount();
    }

    public void resetUnreadCount() {
        counter.setUnreadCount(0);
    }
}
