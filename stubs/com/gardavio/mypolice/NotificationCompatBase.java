// Stand-in for androidx.core.app.NotificationCompat (renamed copy, obfuscated): NotificationCompatBase.d is its Builder, building a platform Notification.
package com.gardavio.mypolice;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompatBase {

    /** NotificationCompat.Builder: a(Uri) = setSound, a() = build, b(String) = setGroup, b(boolean) = setGroupSummary. */
    public static class d {
        public final Notification.Builder builder;

        @SuppressWarnings("deprecation")
        public d(Context context, String channelId) {
            // A non-null channel needs the platform constructor added in API 26; androidx's
            // Builder accepts a channel on any level, ignoring it below 26.
            builder = channelId != null ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public d setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public d setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public d setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public d setColor(int color) {
            // Platform setColor exists only from API 21; androidx skips it below that.
            builder.setColor(color);
            return this;
        }

        public d setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        @SuppressWarnings("deprecation")
        public d setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public d a(Uri sound) {
            return setSound(sound);
        }

        public d setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        @SuppressWarnings("deprecation")
        public d setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public d b(String group) {
            builder.setGroup(group);
            return this;
        }

        public d b(boolean groupSummary) {
            builder.setGroupSummary(groupSummary);
            return this;
        }

        public Notification build() {
            return builder.build();
        }

        public Notification a() {
            return build();
        }
    }
}
