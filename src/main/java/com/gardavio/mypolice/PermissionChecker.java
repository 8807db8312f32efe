package com.gardavio.mypolice;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionChecker {
    /**
     * Checks whether the given pid/uid holds the permission and, when the permission maps to an
     * app op, whether that app op is allowed for the package.
     *
     * @param context    Context to be used
     * @param permission The permission to check.
     * @param pid        The process id to check against.
     * @param uid        The uid to check against.
     * @param packageName Package name to check the app op for. If null, the first
     *                   application package with the same uid will be used.
     * @return {@link android.content.pm.PackageManager#PERMISSION_GRANTED} if the given pid/uid is
     * granted the given permission and the app op is allowed, {@link android.content.pm.PackageManager#PERMISSION_DENIED}
     * when the pid/uid doesn't hold the permission, or -2 when the app op is not allowed.
     */
    public static int checkPermission(final Context context,
            final String permission, final int pid, final int uid,
            String packageName) {
        // A denied permission returns at once, before any app op is looked up or noted.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        final String op = AppOpsManagerCompat.permissionToOp(permission);
        // Permissions with no matching app op are granted on the first check alone.
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        } else {
            // With no package given, the first package sharing the uid is used. A uid with no
            // packages is denied.
            if (packageName == null) {
                final String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
                if (packageNames == null || packageNames.length <= 0) {
                    return PackageManager.PERMISSION_DENIED;
                }
                packageName = packageNames[0];
            }

            // Any mode other than allowed yields -2, kept distinct from PERMISSION_DENIED.
            if (AppOpsManagerCompat.noteProxyOp(context, op, packageName) != AppOpsManager.MODE_ALLOWED) {
                return -2;
            }

            return PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Checks the calling process's own pid, uid and package.
     */
    public static int checkPermission(final Context context,
            final String permission) {
        return checkPermission(context, permission, Process.myPid(), Process.myUid(),
                context.getPackageName());
    }
}
