// Stand-in for the measurement SDK's flag default: the upload retry time (renamed rd0).
package com.gardavio.mypolice;

public final class rd0 {
    public static final long DEFAULT = 1800000L;

    public static long c() {
        return DEFAULT;
    }
}
