/*
 * Binds the no-GPS dialog: header_message becomes headerTextView, which onCreateDialog fills with
 * the combined warning, and button_cancel calls dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class NoGpsDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final so the anonymous click listener can capture it. The binding class itself
     * keeps no fields, and each click goes straight to the dialog.
     */
    public NoGpsDialogFragment_ViewBinding(final NoGpsDialogFragment dialog, View view) {
        dialog.headerTextView = ViewFinder.findRequiredViewAs(view, R.id.header_message, "field 'headerTextView'", TextView.class);

        View view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'dismissDialog'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.dismissDialog();
            }
        });
    }
}
