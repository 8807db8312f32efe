/*
 * Wires the logout dialog's two buttons inside the given root view: button_ok calls logOut and
 * button_cancel calls cancel on the dialog instance.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class LogOutDialog_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * dialog is final because both anonymous listeners capture it and call into it on every later
     * click.
     */
    public LogOutDialog_ViewBinding(final LogOutDialog dialog, View view) {
        View view1 = ViewFinder.findRequiredView(view, R.id.button_ok, "method 'logOut'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.logOut();
            }
        });

        // view1 is reused for the second lookup; the listener set on button_ok stays attached to
        // that view.
        view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'cancel'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.cancel();
            }
        });
    }
}
