/*
 * Binds tv_text to textViewTitle for the numbered error, button_ok to logOut and button_cancel to
 * cancel. Each button hands 1 or 0 to finishWithResult.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class PhotoUploadErrorDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final because both anonymous listeners capture it; view1 is reused for the second
     * lookup.
     */
    public PhotoUploadErrorDialog_ViewBinding(final PhotoUploadErrorDialog dialog, View view) {
        dialog.textViewTitle = ViewFinder.findRequiredViewAs(view, R.id.tv_text, "field 'textViewTitle'", TextView.class);

        View view1 = ViewFinder.findRequiredView(view, R.id.button_ok, "method 'logOut'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.logOut();
            }
        });

        view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'cancel'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.cancel();
            }
        });
    }
}
