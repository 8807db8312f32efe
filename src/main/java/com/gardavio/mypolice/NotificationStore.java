package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;
import com.gardavio.mypolice.model.realm.Notification;
import com.gardavio.mypolice.model.realm.region.Region;

/**
 * Stores pushed notifications and looks up the regions they name.
 */
public class NotificationStore extends BaseStore<Notification> {
    public final RegionRepository regions;

    public NotificationStore(Context context) {
        super(context, Notification.class);
        regions = new RegionRepository(context);
    }

    /**
     * Stored unread, the way NotificationSyncer stores it, unless a notification with the same
     * hash is stored already.
     */
    public void save(NotificationShortDto notice) {
        Notification notification = new NotificationSyncer().toNotification(notice);
        if (table().findFirst("hash", notification.getHash()) == null) {
            save(notification);
        }
    }

    public Region findRegion(String alias) {
        return regions.findRegion(alias);
    }
}
