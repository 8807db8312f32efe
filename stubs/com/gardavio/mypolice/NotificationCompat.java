// Stand-in for androidx.core.app.NotificationCompat (renamed copy): its Builder is the obfuscated NotificationCompatBase.d.
package com.gardavio.mypolice;

import android.content.Context;

public class NotificationCompat {

    public static class Builder extends NotificationCompatBase.d {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** Before API 26: no channel. */
        public Builder(Context context) {
            super(context, null);
        }
    }
}
