package com.gardavio.mypolice;

import java.util.concurrent.TimeUnit;

/**
 * The region tracker's intervals, in milliseconds.
 */
public final class LocationIntervals {
    /**
     * A region check, or a last known location, older than this is stale.
     */
    public static final Long MAX_LOCATION_AGE = TimeUnit.MINUTES.toMillis(30);
    /**
     * With location off, a timed retry starts only when the last location request is older.
     */
    public static final Long REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(5);
}
