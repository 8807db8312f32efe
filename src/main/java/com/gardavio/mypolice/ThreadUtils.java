package com.gardavio.mypolice;

import android.content.Context;
import android.os.Looper;

/**
 * A helper class to provide methods to identify which thread current work is being executed on.
 */
public final class ThreadUtils {

    /**
     * The context is ignored.
     */
    public ThreadUtils(Context context) {
    }

    /**
     * Returns true if the current thread is main else false.
     */
    public static final boolean isMainThread() {
        // Threads without a looper get null here and count as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
