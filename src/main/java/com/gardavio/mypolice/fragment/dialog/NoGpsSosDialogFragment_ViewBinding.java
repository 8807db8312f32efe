/*
 * Binds the dialog's views: message becomes messageTextView, which onCreateDialog fills from the
 * "message" argument, and button_cancel calls dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class NoGpsSosDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final so the anonymous click listener can capture it and call dismissDialog after
     * this constructor returns.
     */
    public NoGpsSosDialogFragment_ViewBinding(final NoGpsSosDialogFragment dialog, View view) {
        dialog.messageTextView = ViewFinder.findRequiredViewAs(view, R.id.message, "field 'messageTextView'", TextView.class);

        View view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'dismissDialog'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.dismissDialog();
            }
        });
    }
}
