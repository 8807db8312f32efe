// Stand-in for the measurement SDK's flag default: the upload interval (renamed ba0).
package com.gardavio.mypolice;

public final class ba0 {
    public static final long DEFAULT = 3600000L;

    public static long c() {
        return DEFAULT;
    }
}
