package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.BaseDialogFragment2;

/**
 * Its view binding connects button_cancel to dismissDialog.
 */
public class PoliceCallSMSDialogFragment extends BaseDialogFragment2 {

    public void dismissDialog() {
        throw null;
    }
}
