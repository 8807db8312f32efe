// Stand-in for the measurement SDK's id maker: a new random positive id.
package com.gardavio.mypolice;

import java.util.UUID;

public final class IdUtils {
    public static long newId() {
        return UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
    }
}
