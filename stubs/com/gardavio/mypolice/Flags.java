// Stand-in for the measurement SDK's holder of the long flags its suppliers name.
package com.gardavio.mypolice;

public final class Flags {
    public static final Flag<Long> longFlag = new Flag<>("measurement.value", 0L);
    public static final Flag<Long> b = longFlag;
}
