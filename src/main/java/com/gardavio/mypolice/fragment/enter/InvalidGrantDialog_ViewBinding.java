/*
 * Attaches a click listener to the dialog's close view that calls
 * InvalidGrantDialog.dismissDialog, so tapping it closes the dialog. The close view is not kept in
 * any field.
 */
package com.gardavio.mypolice.fragment.enter;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class InvalidGrantDialog_ViewBinding implements Unbinder {

    public InvalidGrantDialog_ViewBinding(final InvalidGrantDialog target, View source) {
        ViewFinder.findRequiredView(source, R.id.close, "method 'dismissDialog'")
                .setOnClickListener(
                        new ViewClickListener() {
                            @Override
                            public void doClick(View view) {
                                target.dismissDialog();
                            }
                        }
                );
    }

    /**
     * Has nothing to release, since no view references are stored.
     */
    @Override
    public void unbind() {

    }
}
