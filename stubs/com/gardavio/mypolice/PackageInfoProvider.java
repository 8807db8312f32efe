// Stand-in for Play services' Wrappers.packageManager: the package manager of a context.
package com.gardavio.mypolice;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInfoProvider {
    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }

    public static PackageManager from(Context context) {
        return forContext(context);
    }
}
