// Stand-in for Joda-Time's FieldUtils: arithmetic that throws on overflow.
package com.gardavio.mypolice;

public final class FieldMath {
    public static long safeAdd(long a, long b) {
        return Math.addExact(a, b);
    }

    public static long safeSubtract(long a, long b) {
        return Math.subtractExact(a, b);
    }

    public static long safeMultiply(long a, long b) {
        return Math.multiplyExact(a, b);
    }
}
