package com.gardavio.mypolice;

import android.content.Context;

import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;

/**
 * Builds the system notification of a push: NotificationHelper's tappable notification that opens
 * MainActivity with the push.
 */
public class PushNotificationFactory extends NotificationHelper {

    public PushNotificationFactory(Context context) {
        super(context);
    }

    public NotificationCompat.Builder create(NotificationShortDto notification, int id, String title, String text) {
        return buildNotification(notification, id, title, text);
    }
}
