/*
 * Builds "TransportRuntime."-prefixed tags and formats messages, but discards both, so none of
 * these methods writes output anywhere.
 */
package com.gardavio.mypolice;

public final class TransportLogger {

    public static String tag(String name) {
        return "TransportRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        tag(name);
        // A format string that doesn't match its argument still throws IllegalFormatException,
        // even though the text is discarded.
        String.format(format, arg);
    }

    public static void info(String name, String format, Object arg) {
        tag(name);
        String.format(format, arg);
    }

    public static void infoFormatted(String name, String format, Object... args) {
        tag(name);
        String.format(format, args);
    }

    public static void verbose(String name, String message) {
        tag(name);
    }

    public static void error(String name, String message, Throwable throwable) {
        tag(name);
    }
}
