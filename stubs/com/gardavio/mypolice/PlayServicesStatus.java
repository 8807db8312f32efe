// Stand-in for Play services' GooglePlayServicesUtilLight: whether a usable Play services package is installed (ConnectionResult codes).
package com.gardavio.mypolice;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PlayServicesStatus {
    public static final int REQUIRED_VERSION = PlayServicesInfo.VERSION_CODE;
    static final String PACKAGE = "com.google.android.gms";

    /** 0 success, 1 missing, 2 too old, 3 disabled. */
    public static int check(Context context, int minVersion) {
        PackageInfo info;
        try {
            // Only installation, version and the enabled flag are checked here. Play services also
            // checks the package signature and returns 9 for an invalid one.
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minVersion) {
            return 2;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }

    /** The installed version code, or -1. */
    public static int getInstalledVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** An update is being installed (code 18). */
    public static boolean isUpdating(Context context, int errorCode) {
        // The context is ignored here. Play services also reports updating for code 1 while the
        // package is still being installed.
        return errorCode == 18;
    }

    public static boolean isRecoverable(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public static String describe(int errorCode) {
        switch (errorCode) {
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 4: return "SIGN_IN_REQUIRED";
            case 8: return "INTERNAL_ERROR";
            case 9: return "SERVICE_INVALID";
            case 18: return "SERVICE_UPDATING";
            default: return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }
}
