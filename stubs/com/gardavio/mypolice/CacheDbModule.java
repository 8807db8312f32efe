// Stand-in for the measurement SDK's flag default: the service idle timeout.
package com.gardavio.mypolice;

public final class CacheDbModule {
    public static final long DEFAULT = 60000L;

    public static long provideDefaultTimeout() {
        return DEFAULT;
    }
}
