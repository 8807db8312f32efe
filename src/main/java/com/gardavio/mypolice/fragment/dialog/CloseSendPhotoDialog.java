/*
 * Confirmation dialog that reports its outcome to the target fragment through onActivityResult,
 * with RESULT_OK and the target request code. The outcome goes in "close_photo_send": 0 from
 * cancel, 1 from confirm, 2 when onCancel runs. The code given to newInstance travels back in
 * "close_photo_send_code".
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

public class CloseSendPhotoDialog extends LayoutDialogFragment {
    public final void finishWithResult(final int resultCode) {
        dismiss();
        if (getTargetFragment() != null) {
            final Intent intent = new Intent();
            intent.putExtra("close_photo_send", resultCode);
            // getArguments() must be set, as newInstance does; -1 is returned when the code is
            // missing.
            intent.putExtra("close_photo_send_code", getArguments().getInt("argument_code", -1));
            getTargetFragment().onActivityResult(getTargetRequestCode(),
                    Activity.RESULT_OK, intent);
        }
    }

    public void cancel() {
        finishWithResult(0);
    }

    public void confirm() {
        finishWithResult(1);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        finishWithResult(2);
    }

    public static CloseSendPhotoDialog newInstance(int code) {
        final Bundle args = new Bundle();
        args.putInt("argument_code", code);
        CloseSendPhotoDialog fragment = new CloseSendPhotoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_send_close;
    }

}
