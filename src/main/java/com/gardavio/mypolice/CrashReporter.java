/*
 * Keeps non-fatal errors in one shared instance. Every reporting method goes through report, which
 * adds the throwable to the list and writes it to the error log.
 */
package com.gardavio.mypolice;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Non-fatal error reporting: every report is logged and kept in reports, in arrival order.
 */
public class CrashReporter {

    public static final CrashReporter instance = new CrashReporter();

    /**
     * The list is synchronized so that any thread can add to it; code iterating it must still lock
     * on the list.
     */
    public final List<Throwable> reports = Collections.synchronizedList(new ArrayList<>());

    public static CrashReporter getInstance() {
        return instance;
    }

    public static CrashReporter get() {
        return instance;
    }

    public void report(Throwable throwable) {
        // Nothing here removes entries, so the list grows by one with each report.
        reports.add(throwable);
        Log.e("CrashReporter", "non-fatal error", throwable);
    }

    public void reportError(Throwable throwable) {
        report(throwable);
    }

    public void recordException(Throwable throwable) {
        report(throwable);
    }

    public void reportException(Throwable throwable) {
        report(throwable);
    }

    public void logException(Throwable throwable) {
        report(throwable);
    }
}
