/*
 * Shows a message given to newInstance and reports back to the target fragment when it is closed.
 * newInstance stores the text under "not_available_quick_sos", and onCreateDialog reads it back
 * into messageTextView. dismissDialog notifies the target before dismissing.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;

public class NotAvailableQuickSosDialog extends LayoutDialogFragment {

    public TextView messageTextView;

    public static NotAvailableQuickSosDialog newInstance(String message){
        Bundle data = new Bundle();
        data.putString("not_available_quick_sos", message);
        NotAvailableQuickSosDialog dialog = new NotAvailableQuickSosDialog();
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (getArguments() != null) {
            // Reads the same key that newInstance writes. A null message leaves the layout text in
            // place.
            String message = getArguments().getString("not_available_quick_sos");
            if (message != null)
                messageTextView.setText(message);
        }

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_not_available_quick_sos;
    }

    public void dismissDialog() {
        notifyTargetResult();
        dismiss();
    }

    /**
     * Sends request code 1952 rather than getTargetRequestCode(), with RESULT_OK and no Intent.
     * The target must therefore match that fixed code and has no extras to read.
     */
    public final void notifyTargetResult() {
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(1952, Activity.RESULT_OK, null);
        }
    }
}
