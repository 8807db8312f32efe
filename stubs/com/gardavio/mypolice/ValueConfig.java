// Stand-in for the measurement SDK's flag default: the maximum bundles per upload.
package com.gardavio.mypolice;

public final class ValueConfig {
    public static final long DEFAULT = 100L;

    public static long getValue() {
        return DEFAULT;
    }
}
