/*
 * Turns an incoming push intent into a system notification chosen by the notification's type. The
 * "notification" type is saved to the store and merged into one counted notification under id 25,
 * while "single_notification", "sos_response" and "confirm_phone_notification" each post under id
 * 41. buildNotification asks the app's PushNotificationFactory for a builder and adds extra
 * settings only for the counted type. Unknown or null types, and intents without the
 * "notification" extra, are ignored.
 */
package com.gardavio.mypolice;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;

import java.util.Calendar;

public class NotificationHandler {
    public void handleIntent(Context context, Intent intent) {
        NotificationShortDto notification = intent.getParcelableExtra("notification");
        if (notification == null) {
            return;
        }
        String type = notification.getType();
        AppComponent sessionManager = PoliceApplication.getInstance().getSessionManager();

        if (type == null) {
            return;
        }

        switch (type) {
            case "notification":
                Calendar calendar = Calendar.getInstance();
                // 1000*60*60*24 = 86,400,000 fits in an int; the final 2L makes the product
                // 172,800,000 ms as a long.
                long twoDaysInMillis = 1000 * 60 * 60 * 24 * 2L;
                // Notifications sent two days ago or earlier are dropped without being saved or
                // shown.
                if (calendar.getTimeInMillis() - notification.getSentAt().getMillis() < twoDaysInMillis) {
                    sessionManager.notificationStore().save(notification);
                    NotificationManagerCompat manager = sessionManager.pushNotificationManager().getManager();
                    int currentUnreadCount = sessionManager.pushNotificationManager().getCount();
                    int idForStored = 25;
                    Notification notificationObject;
                    // First unread: the count goes from 0 to 1, and the preview title and text are
                    // shown as a single item.
                    if (currentUnreadCount < 1) {
                        notification.setSingle(true);
                        sessionManager.pushNotificationManager().setCount(
                                ++currentUnreadCount
                        );
                        notificationObject = this.buildNotification(notification.getPreviewTitle(), notification.getPreviewText(), notification, idForStored, true);
                    } else {
                        // Later ones: for example, a count of 3 becomes 4, and the title is the
                        // push_count string with "4" and no body text.
                        notification.setSingle(false);
                        sessionManager.pushNotificationManager().setCount(++currentUnreadCount);
                        String messageTitle = context.getString(R.string.push_count, String.valueOf(currentUnreadCount));
                        notificationObject = this.buildNotification(messageTitle, null, notification, idForStored, true);
                    }
                    // Reusing id 25 replaces the earlier counted notification instead of adding
                    // another.
                    manager.notify(idForStored, notificationObject);
                    // Listeners receive the count after the increment.
                    ListenerHolder.getInstance().notifyListener(currentUnreadCount);
                }
                break;
            case "single_notification": {
                String messageTitle = notification.getTitle();
                NotificationManagerCompat manager = sessionManager.pushNotificationManager().getManager();
                // All three types use id 41, so a newer one replaces an older one of any of these
                // types.
                Notification notificationObject = this.buildNotification(messageTitle, null, notification, 41, false);
                manager.notify(41, notificationObject);
                break;
            }
            case "sos_response": {
                String messageTitle = notification.getTitle();
                NotificationManagerCompat manager = sessionManager.pushNotificationManager().getManager();
                Notification notificationObject = this.buildNotification(messageTitle, null, notification, 41, false);
                manager.notify(41, notificationObject);
                break;
            }
            case "confirm_phone_notification": {
                String messageTitle = notification.getTitle();
                NotificationManagerCompat manager = sessionManager.pushNotificationManager().getManager();
                Notification notificationObject = this.buildNotification(messageTitle, null, notification, 41, false);
                manager.notify(41, notificationObject);
                break;
            }
        }
    }

    public final Notification buildNotification(String title, String text, NotificationShortDto notification, int id, boolean vibrate) {
        PushNotificationFactory factory = PoliceApplication.getInstance().getSessionManager().pushNotificationFactory();
        NotificationCompat.Builder builder = factory.create(notification, id, title, text);
        // Only the counted type passes true; the other types build with the factory's settings
        // alone.
        if (vibrate) {
            builder.b("my_police");
            builder.b(true);
        }
        return builder.build();
    }

}
