// Stand-in for androidx.core.app.NotificationCompat (renamed copy): its Builder is the obfuscated w5.d.
package com.gardavio.mypolice;

import android.content.Context;

public class NotificationCompat {

    public static class Builder extends w5.d {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** Before API 26: no channel. */
        public Builder(Context context) {
            super(context, null);
        }
    }
}
