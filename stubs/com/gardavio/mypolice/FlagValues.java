// Stand-in for the measurement SDK's flag default: the stale data deletion interval.
package com.gardavio.mypolice;

public final class FlagValues {
    public static final long DEFAULT = 86400000L;

    public static long l() {
        return DEFAULT;
    }
}
