// Stand-in for the measurement SDK's flag default: the maximum events per upload.
package com.gardavio.mypolice;

public final class CountConfig {
    public static final long DEFAULT = 1000L;

    public static long getCount() {
        return DEFAULT;
    }
}
