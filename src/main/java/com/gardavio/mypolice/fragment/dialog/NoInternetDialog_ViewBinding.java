/*
 * Binds header_message to headerTextView, which onCreateDialog sets to the combined connection
 * error text. It also routes button_cancel clicks to dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class NoInternetDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final because the anonymous listener captures it for later clicks.
     */
    public NoInternetDialog_ViewBinding(final NoInternetDialog dialog, View view) {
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
