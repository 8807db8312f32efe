/*
 * Dialog fragment whose dismissDialog is the handler for the button_cancel that its binding wires.
 */
package com.gardavio.mypolice.fragment.dialog;

import com.gardavio.mypolice.LayoutDialogFragment;

public class PoliceCallSMSDialogFragment extends LayoutDialogFragment {

    public void dismissDialog() {
        throw null;
    }
}
