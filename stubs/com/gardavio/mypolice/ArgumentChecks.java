// Stand-in for Play services' Preconditions under a third name the library copies use; the null checks are Checks'.
package com.gardavio.mypolice;

import android.text.TextUtils;

public final class ArgumentChecks {
    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return Checks.checkNotNull(value, message);
    }

    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
