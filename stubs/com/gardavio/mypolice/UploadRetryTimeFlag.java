// Stand-in for the measurement SDK's flag default: the upload retry time.
package com.gardavio.mypolice;

public final class UploadRetryTimeFlag {
    public static final long DEFAULT = 1800000L;

    public static long c() {
        return DEFAULT;
    }
}
