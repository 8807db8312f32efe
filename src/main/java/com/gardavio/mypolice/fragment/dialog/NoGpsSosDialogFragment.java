/*
 * Shows the text passed in the "message" argument inside the dialog_sos_no_gps layout and closes
 * on its single button.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;

public class NoGpsSosDialogFragment extends LayoutDialogFragment {

    public TextView messageTextView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Without arguments, or without a "message" entry, the layout's own text is left
        // unchanged.
        if (getArguments() != null) {
            String message = getArguments().getString("message");
            if (message != null)
                messageTextView.setText(message);
        }

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sos_no_gps;
    }

    public void dismissDialog() {
        dismiss();
    }
}
