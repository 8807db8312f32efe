/*
 * Static pass-throughs to DialogHelper: showMessage shows a toast only when the context is
 * non-null, and showDialog shows a dialog fragment only while the activity and manager can still
 * take it.
 */
package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The registration screens' name for DialogHelper.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static void showMessage(Context context, String message, int duration) {
        DialogHelper.showMessage(context, message, duration);
    }

    public static void showDialog(FragmentManagerCompat manager, Fragment dialog, Activity activity) {
        DialogHelper.showDialog(manager, dialog, activity);
    }
}
