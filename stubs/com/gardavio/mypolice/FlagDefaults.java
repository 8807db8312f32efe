// Stand-in for the measurement SDK's feature flags (off by default) and its long flag.
package com.gardavio.mypolice;

public final class FlagDefaults {
    public static final Flag<Long> longFlag = Flags.longFlag;
    public static final Flag<Boolean> BACKGROUND_MARKER = new Flag<>("measurement.background_marker", false);
    public static final Flag<Boolean> CONSENT_CHECK = new Flag<>("measurement.consent_check", false);
    public static final Flag<Boolean> STORAGE_CONSENT_CHECK = new Flag<>("measurement.storage_consent_check", false);
    public static final Flag<Boolean> ENGAGEMENT_TIME = new Flag<>("measurement.engagement_time", false);
    public static final Flag<Boolean> LIFECYCLE_FLAG = new Flag<>("measurement.lifecycle", false);
    public static final Flag<Boolean> RESULT_FLAG = new Flag<>("measurement.result", false);
}
