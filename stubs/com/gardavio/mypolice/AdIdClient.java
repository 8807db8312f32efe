// Stand-in for Play services' AdvertisingIdClient. There is no advertising-id service here, so there is no info (null).
package com.gardavio.mypolice;

import android.content.Context;

public final class AdIdClient {
    public static volatile boolean skipVersionCheck;

    public static void setSkipVersionCheck(boolean skip) {
        skipVersionCheck = skip;
    }

    public static Info getInfo(Context context) {
        return null;
    }

    public static final class Info {
        public final String id;
        public final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
