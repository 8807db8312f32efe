// Stand-in for the measurement SDK's flag default: the maximum user properties.
package com.gardavio.mypolice;

public final class ServiceLimits {
    public static final long DEFAULT = 25L;

    public static long provideDefaultLong() {
        return DEFAULT;
    }
}
