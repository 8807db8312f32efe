// Stand-in for the measurement SDK's flag default: the maximum stored events.
package com.gardavio.mypolice;

public final class CountModule {
    public static final long DEFAULT = 100000L;

    public static long provideDefaultCount() {
        return DEFAULT;
    }
}
