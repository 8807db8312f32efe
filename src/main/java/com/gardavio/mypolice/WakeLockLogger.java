/*
 * Records wake lock events for a fixed set of event types and sends each one to a stats service as
 * an intent extra. Recording happens only while debugEnabled is true; the flag starts null, and
 * isEnabled turns it into false on the first check. Each event is assembled with wall clock time,
 * current elapsed realtime, device state, battery level and package names.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.List;

public class WakeLockLogger {

    public static Boolean debugEnabled;
    /**
     * Eagerly created shared instance returned by getInstance.
     */
    public static WakeLockLogger instance = new WakeLockLogger();

    public static WakeLockLogger getInstance() {
        return instance;
    }

    public static boolean isEnabled() {
        if (debugEnabled == null) {
            debugEnabled = false;
        }
        return debugEnabled;
    }

    public void logEvent(Context context, String wakeLockKey, int eventType, String timeout, String packageName, String secondPackageName, int includeSecondPackage, List<String> packages) {
        // The short form passes 0 as the caller-supplied elapsed time.
        logEventWithTime(context, wakeLockKey, eventType, timeout, packageName, secondPackageName, includeSecondPackage, packages, 0);
    }

    public void logEventWithTime(Context context, String wakeLockKey, int eventType, String timeout, String packageName, String secondPackageName, int includeSecondPackage, List<String> packages, long elapsedRealTime) {
        if (!isEnabled()) return;

        // A null or empty key ends the call without building or dispatching an event.
        if (TextUtils.isEmpty(wakeLockKey)) {
            String str = "missing wakeLock key. ";
            String valueOf = String.valueOf(wakeLockKey);
            String concat = valueOf.length() != 0 ? str.concat(valueOf) : new String(str);
            return;
        }

        // Only event types 7, 8, 10 and 11 are recorded; any other type is dropped silently.
        if (7 == eventType
                || 8 == eventType
                || 10 == eventType
                || 11 == eventType) {
            long realTime = System.currentTimeMillis();

            WakeLockEvent event = new WakeLockEvent(
                    realTime,
                    eventType,
                    timeout,
                    includeSecondPackage,
                    StatsUtils.toPackageList(packages),
                    wakeLockKey,
                    SystemClock.elapsedRealtime(),
                    DeviceStats.getDeviceState(context),
                    packageName,
                    StatsUtils.toPackageName(context.getPackageName()),
                    DeviceStats.getBatteryLevel(context),
                    elapsedRealTime,
                    secondPackageName,
                    false);
            dispatchEvent(context, event);
        }
    }

    public static void dispatchEvent(Context context, WakeLockEvent event) {
        try {
            // Any exception from startService is caught here and reported through Log.wtf under
            // the WakeLockTracker tag.
            context.startService(
                    new Intent()
                            .setComponent(StatsComponent.STATS_SERVICE)
                            .putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event)
            );
        } catch (Exception e) {
            Log.wtf("WakeLockTracker", e);
        }
    }
}
