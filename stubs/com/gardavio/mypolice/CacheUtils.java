// Stand-in for the measurement SDK's flag default: the cache settings.
package com.gardavio.mypolice;

public final class CacheUtils {
    public static final long DEFAULT = 3600000L;

    public static long getCacheClock() {
        return DEFAULT;
    }

    public static long currentValue() {
        return DEFAULT;
    }
}
