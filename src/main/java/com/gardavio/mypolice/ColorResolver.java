/*
 * Static helpers that read colors, drawables and this app's permission state through a given
 * Context.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

/**
 * Resource and permission look-ups through the context.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /**
     * Theme attributes inside the drawable are resolved with the given context's theme.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        // The check uses this process's own pid and uid, so it answers whether the app itself
        // holds the permission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
