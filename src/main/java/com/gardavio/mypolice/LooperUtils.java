/*
 * Reports whether the calling thread's looper is the main looper.
 */
package com.gardavio.mypolice;

import android.os.Looper;

public final class LooperUtils {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
