/*
 * Shared constants: a retry limit of 8, plus one-week and thirty-minute spans in milliseconds.
 */
package com.gardavio.mypolice;

public final class AppConstants {

    public static final Integer MAX_RETRY_COUNT = 8;

    public static final Integer ONE_WEEK_MILLIS = 604800000;

    public static final Integer THIRTY_MINUTES_MILLIS = 1800000;

    static {
        Boolean.valueOf(false);
    }
}
