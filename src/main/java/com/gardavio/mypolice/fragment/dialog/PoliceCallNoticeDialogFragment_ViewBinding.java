/*
 * Attaches a click listener to button_cancel in the given root that calls dismissDialog on the
 * notice dialog. No view fields are assigned.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class PoliceCallNoticeDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final so the anonymous listener can capture it.
     */
    public PoliceCallNoticeDialogFragment_ViewBinding(final PoliceCallNoticeDialogFragment dialog, View view) {
        View view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'dismissDialog'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.dismissDialog();
            }
        });
    }
}
