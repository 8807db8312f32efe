/*
 * Static logging helpers over android.util.Log. Tags are the class's simple name, and plain
 * messages go to debug or error level. The variants taking details log Arrays.toString of the
 * details as the message, with the throwable attached.
 */
package com.gardavio.mypolice;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's logging facade over android.util.Log.
 */
public final class Logger {

    public static String tag(Class<?> type) {
        return type.getSimpleName();
    }

    public static String tagFor(Class<?> type) {
        return tag(type);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Logs the error with the given details.
     */
    public static void error(String tag, Throwable error, Object[] details) {
        // A null details array is logged as "null".
        Log.e(tag, Arrays.toString(details), error);
    }

    public static void logException(String tag, Exception exception, Object[] details) {
        error(tag, exception, details);
    }

    public static void logError(String tag, String message, Exception exception) {
        Log.e(tag, message, exception);
    }
}
