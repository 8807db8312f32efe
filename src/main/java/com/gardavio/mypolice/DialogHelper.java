package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Shows dialog fragments (each a DialogFragmentBase, tagged with its class name) and toasts.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Skipped while the activity is gone or finishing, or once the manager has saved its state,
     * when a commit would throw.
     */
    public static void showDialog(FragmentManagerCompat manager, Fragment dialog, Activity activity) {
        if (activity == null || activity.isFinishing() || manager == null || manager.isStateSaved()) {
            return;
        }
        ((DialogFragmentBase) dialog).show(manager, dialog.getClass().getName());
    }

    public static void show(FragmentManagerCompat manager, Fragment dialog, Activity activity) {
        showDialog(manager, dialog, activity);
    }

    public static void showToast(Context context, int messageRes, int duration) {
        if (context != null) {
            Toast.makeText(context, messageRes, duration).show();
        }
    }

    public static void show(Context context, int messageRes, int duration) {
        showToast(context, messageRes, duration);
    }

    public static void showMessage(Context context, int messageRes, int duration) {
        showToast(context, messageRes, duration);
    }

    public static void showMessage(Context context, String message, int duration) {
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
