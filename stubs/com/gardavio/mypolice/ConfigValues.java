// Stand-in for the measurement SDK's flag default: the config refresh interval.
package com.gardavio.mypolice;

public final class ConfigValues {
    public static final long DEFAULT = 86400000L;

    public static long currentValue() {
        return DEFAULT;
    }
}
