package com.gardavio.mypolice.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.gardavio.mypolice.CrashReporter;

import java.util.List;

/**
 * Starts the push registration service at application start, unless it is already running, so the
 * push token is fetched once per process.
 */
public final class ServiceStarter {

    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (RegistrationIntentService.class.getName().equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A start refused by the system (for example from the background) is reported, not thrown.
     */
    public static void startService(Context context) {
        try {
            context.startService(new Intent(context, RegistrationIntentService.class));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
