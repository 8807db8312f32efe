/*
 * Picks a device identifier and builds a user-agent string from a fixed version.
 */
package com.gardavio.mypolice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceIdentity {

    @SuppressLint({"HardwareIds", "MissingPermission"})

    public static String getDeviceId(Context context) {
        // Tries the telephony device id on Android 9 (P) and lower, then the ANDROID_ID setting,
        // and last a random UUID, reporting the missing id to the crash reporter. The fallback
        // UUID is new on every call, so it is not stable across calls.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean isOsBelowPie = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
        if (isOsBelowPie && tm != null && tm.getDeviceId() != null) {
            return tm.getDeviceId();
        } else if (Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) != null) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            String uuid = UUID.randomUUID().toString();
            CrashReporter.getInstance().report(new IllegalStateException("No device id"));
            return uuid;
        }
    }

    /**
     * Gives "Android-2.6.0".
     */
    public static String getUserAgent() {
        return "Android-" + getSdkVersion();
    }

    public static String getSdkVersion() {
        return "2.6.0";
    }
}
