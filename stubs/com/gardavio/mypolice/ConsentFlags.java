// Stand-in for the measurement SDK's consent and ad-id flags.
package com.gardavio.mypolice;

public final class ConsentFlags {
    public static final Flag<Boolean> CONSENT_CHECK_ENABLED = new Flag<>("measurement.consent_check_enabled", false);
    /** How long a read advertising id is kept, in milliseconds. */
    public static final Flag<Long> AD_ID_CACHE_DURATION = new Flag<>("measurement.ad_id_cache_time", 10000L);
    public static final Flag<Boolean> FOREGROUND_FLAG = new Flag<>("measurement.foreground", false);
    public static final Flag<Boolean> QUERIED_VALUE = new Flag<>("measurement.queried_value", false);
    public static final Flag<Boolean> SYNC_RESULT = new Flag<>("measurement.sync_result", false);
    public static final Key<Long> longKey = new Key<>("measurement.key", 0L);
    public static final Key<Long> b = longKey;
}
