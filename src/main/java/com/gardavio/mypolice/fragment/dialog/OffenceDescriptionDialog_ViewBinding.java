/*
 * Binds text_view_description to textViewDescription, which onCreateDialog writes unconditionally,
 * and routes button_cancel clicks to dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class OffenceDescriptionDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final so the listener can capture it. The view field must be set before
     * onCreateDialog calls setText on it.
     */
    public OffenceDescriptionDialog_ViewBinding(final OffenceDescriptionDialog dialog, View view) {
        dialog.textViewDescription = ViewFinder.findRequiredViewAs(view, R.id.text_view_description, "field 'textViewDescription'", TextView.class);

        View view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'dismissDialog'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.dismissDialog();
            }
        });
    }
}
