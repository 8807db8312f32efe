// Stand-in for the measurement SDK's flag default: the realtime upload interval.
package com.gardavio.mypolice;

public final class FlagOptions {
    public static final long DEFAULT = 10000L;

    public static long c() {
        return DEFAULT;
    }
}
