/*
 * A dialog built from the too-many-requests layout; its only action, closeDialog, dismisses it.
 */
package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

public class TooManyRequestsDialog extends LayoutDialogFragment {
    public void closeDialog() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_too_many_requests;
    }
}
