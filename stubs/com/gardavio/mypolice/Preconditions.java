// Stand-in for Play services' Preconditions under the name the measurement and dialog copies use; the checks are Checks'.
package com.gardavio.mypolice;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return Checks.checkNotNull(value, message);
    }
}
