/*
 * Builds notifications that open MainActivity. On API 26 and later it uses a channel-aware builder
 * and creates the channel the first time it is needed. It then sets the icon, title, color,
 * default sound, auto-cancel, optional text and maximum priority, and attaches a PendingIntent
 * from createPendingIntent. It returns the builder without posting anything.
 */
package com.gardavio.mypolice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.notification.NotificationShortDto;

public class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public NotificationCompat.Builder buildNotification(NotificationShortDto notificationDto, int requestCode, String title, String location) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) PoliceApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "my_police_channel";
            // The channel is created only when it is missing, so later calls reuse it. Its name
            // and default importance are fixed at creation.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                createChannel(notificationManager, channelId);
            }
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setColor(ColorResolver.getColor(context, R.color.colorPrimaryDark));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.setContentIntent(createPendingIntent(notificationDto, requestCode));
        // A null location leaves the notification without body text.
        if (location != null) {
            notificationBuilder.setContentText(location);
        }

        // On API 26 and later the channel's importance governs how the notification is shown, so
        // this priority matters mainly on older releases.
        if (Build.VERSION.SDK_INT >= 16) {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        }

        return notificationBuilder;
    }

    public final void createChannel(NotificationManager notificationManager, String CHANNEL_ID) {
        String channelName = PoliceApplication.getInstance().getBaseContext().getString(R.string.channel_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public PendingIntent createPendingIntent(NotificationShortDto notificationDto, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        if (notificationDto != null) {
            // The DTO travels as the extra named notification. Without a DTO, the activity opens
            // with no extra.
            intent.putExtra("notification", notificationDto);
        }
        // CLEAR_TOP together with SINGLE_TOP delivers the intent to an existing MainActivity at
        // the top of the stack instead of creating another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // PendingIntents with the same request code are treated as one, so FLAG_UPDATE_CURRENT
        // replaces the earlier extras. Using distinct codes keeps the payloads of separate
        // notifications apart.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
