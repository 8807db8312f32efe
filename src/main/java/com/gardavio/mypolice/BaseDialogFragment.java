package com.gardavio.mypolice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows a ready Dialog as a fragment (the support twin of CancelableDialogFragment).
 */
public class BaseDialogFragment extends DialogFragmentBase {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Earlier listeners are cleared; cancel events reach the caller through onCancel.
     */
    public static BaseDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        if (dialog == null) {
            throw new NullPointerException("Cannot display null dialog");
        }
        BaseDialogFragment fragment = new BaseDialogFragment();
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        fragment.dialog = dialog;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialog;
    }
}
