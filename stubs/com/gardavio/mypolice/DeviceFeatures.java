// Stand-in for Play services' DeviceProperties: what kind of device this is.
package com.gardavio.mypolice;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceFeatures {
    public static boolean isWearable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }
}
