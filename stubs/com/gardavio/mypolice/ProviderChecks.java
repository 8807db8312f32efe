// Stand-in for dagger's Preconditions: a provided value must not be null.
package com.gardavio.mypolice;

public final class ProviderChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
