/*
 * Finds button_cancel in the given root and attaches a listener whose click calls dismissDialog on
 * the dialog. Nothing is stored on the dialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class PoliceCallSMSDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final so the anonymous listener can capture it.
     */
    public PoliceCallSMSDialogFragment_ViewBinding(final PoliceCallSMSDialogFragment dialog, View view) {
        View view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'dismissDialog'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.dismissDialog();
                throw null;
            }
        });
    }
}
