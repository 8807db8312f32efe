package com.gardavio.mypolice;

/**
 * Loads the app's native code before the application starts. On this host (Robolectric on a
 * plain JVM) nothing native is needed, so it loads nothing.
 */
public final class NativeLoader {

    public static void load(boolean required) {
    }
}
