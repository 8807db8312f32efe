/*
 * Singleton over PlayServicesStatus that checks Google Play services against a required minimum
 * version and builds intents to resolve a failing status code. A status check returns 18 in place
 * of the raw code while an update is in progress. Codes 1 and 2 get a StoreIntents intent for the
 * Play services package, tagged with a string built by the static a(Context, String). Code 3 gets
 * an untagged package intent, and any other code gets null, which also makes the PendingIntent
 * variants return null.
 */
package com.gardavio.mypolice;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class GoogleApiAvailabilityLight {
    public static final int a = PlayServicesStatus.REQUIRED_VERSION;
    public static final GoogleApiAvailabilityLight b = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight a() {
        return b;
    }

    public int b(Context context) {
        return a(context, a);
    }

    public int a(Context context, int minVersion) {
        int i = PlayServicesStatus.check(context, minVersion);
        return PlayServicesStatus.isUpdating(context, i) ? 18 : i;
    }

    public boolean b(int errorCode) {
        return PlayServicesStatus.isRecoverable(errorCode);
    }

    public Intent a(Context context, int errorCode, String str) {
        switch (errorCode) {
            case 1:
            case 2:
                // Wearable devices get StoreIntents.forWearable with no tag.
                if (context != null && DeviceFeatures.isWearable(context)) {
                    return StoreIntents.forWearable();
                }
                return StoreIntents.forPackageWithTag("com.google.android.gms", a(context, str));
            case 3:
                return StoreIntents.forPackage("com.google.android.gms");
            default:
                return null;
        }
    }

    public PendingIntent a(Context context, int errorCode, int n2) {
        return a(context, errorCode, n2, null);
    }

    public PendingIntent a(Context context, int errorCode, int n2, String logTag) {
        Intent intent = a(context, errorCode, logTag);
        return intent == null ? null : PendingIntent.getActivity(context, n2, intent, 134217728);
    }

    public int a(Context context) {
        return PlayServicesStatus.getInstalledVersion(context);
    }

    public String a(int errorCode) {
        return PlayServicesStatus.describe(errorCode);
    }

    /**
     * Builds "gcore_<required version>-<tag>-<package>-<versionCode>" and leaves a part empty when
     * its input is null or empty or the package is not found. With a null context and the tag "x",
     * the result ends in "-x--".
     */
    public static String a(Context context, String logTag) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("gcore_").append(a);
        stringBuilder.append("-");
        if (!TextUtils.isEmpty(logTag)) {
            stringBuilder.append(logTag);
        }
        stringBuilder.append("-");
        if (context != null) {
            stringBuilder.append(context.getPackageName());
        }
        stringBuilder.append("-");
        if (context != null) {
            try {
                stringBuilder.append(PackageInfoProvider.from(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return stringBuilder.toString();
    }
}
