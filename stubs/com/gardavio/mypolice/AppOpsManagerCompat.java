// Stand-in for androidx-core's AppOpsManagerCompat: the app op of a permission, and noting it for another package.
package com.gardavio.mypolice;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsManagerCompat {
    /** The app op guarding the permission, or null. */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    /** The mode of op for packageName, noted as used on its behalf (AppOpsManager.MODE_*). */
    public static int noteProxyOp(Context context, String op, String packageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOp(op, packageName);
    }
}
