// Stand-in for the measurement SDK's flag default: the maximum event parameters.
package com.gardavio.mypolice;

public final class ServiceSettings {
    public static final long DEFAULT = 25L;

    public static long provideDefaultInt() {
        return DEFAULT;
    }
}
