/*
 * Binds a single button_cancel view in the given root so that each click calls cancel on the
 * PhotoTypeErrorDialog instance. No fields of the dialog are assigned here.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class PhotoTypeErrorDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final so the anonymous listener can capture it.
     */
    public PhotoTypeErrorDialog_ViewBinding(final PhotoTypeErrorDialog dialog, View view) {
        View view1 = ViewFinder.findRequiredView(view, R.id.button_cancel, "method 'cancel'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.cancel();
            }
        });
    }
}
