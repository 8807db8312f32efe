// Stand-in for the measurement SDK's flag default: the monitoring sample period.
package com.gardavio.mypolice;

public final class FlagSettings {
    public static final long DEFAULT = 86400000L;

    public static long f() {
        return DEFAULT;
    }
}
