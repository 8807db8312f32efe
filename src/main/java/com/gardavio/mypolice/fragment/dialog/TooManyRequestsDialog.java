package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.BaseDialogFragment2;
import com.gardavio.mypolice.R;

/**
 * Informational dialog whose only action, closeDialog, dismisses it.
 */
public class TooManyRequestsDialog extends BaseDialogFragment2 {
    public void closeDialog() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_too_many_requests;
    }
}
