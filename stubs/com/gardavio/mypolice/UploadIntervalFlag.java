// Stand-in for the measurement SDK's flag default: the upload interval.
package com.gardavio.mypolice;

public final class UploadIntervalFlag {
    public static final long DEFAULT = 3600000L;

    public static long c() {
        return DEFAULT;
    }
}
