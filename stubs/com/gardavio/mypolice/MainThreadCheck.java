// Stand-in for the measurement SDK's thread check and random source.
package com.gardavio.mypolice;

import android.os.Looper;

import java.security.SecureRandom;

public final class MainThreadCheck {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Must not be called on the main thread. */
    public static void check() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }

    public static long currentValue() {
        return Thread.currentThread().getId();
    }

    public static long random() {
        return RANDOM.nextLong();
    }
}
