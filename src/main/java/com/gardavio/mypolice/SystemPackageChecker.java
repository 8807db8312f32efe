package com.gardavio.mypolice;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks the stopped state of installed packages.
 */
public class SystemPackageChecker {
    /**
     * Check if an installed package has the application flag 0x200000 (FLAG_STOPPED) set
     * @param context calling context
     * @param packag package name
     * @return True if the package is installed and the flag is set
     */
    public static boolean isSystemPackage(Context context, String packag) {
        final String gmsPackageName = "com.google.android.gms";
        gmsPackageName.equals(packag);
        try {
            // A name that is not installed lands in the catch and yields false.
            if ((PackageInfoProvider.forContext(context).getApplicationInfo(packag, 0).flags & 0x200000) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // package not installed
        }
        return false;
    }
}
