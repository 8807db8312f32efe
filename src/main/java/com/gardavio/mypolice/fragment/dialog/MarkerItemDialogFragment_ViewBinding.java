/*
 * Connects the marker dialog to its layout. It assigns the three TextView fields that
 * onCreateDialog writes marker text into, so they must be assigned before that runs. It also binds
 * marker_way to createRoute and marker_close to dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class MarkerItemDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * dialog is final so both anonymous click listeners can capture it.
     */
    public MarkerItemDialogFragment_ViewBinding(final MarkerItemDialogFragment dialog, View view) {
        dialog.title = ViewFinder.findRequiredViewAs(view, R.id.marker_title, "field 'title'", TextView.class);

        dialog.address = ViewFinder.findRequiredViewAs(view, R.id.marker_address, "field 'address'", TextView.class);

        dialog.time = ViewFinder.findRequiredViewAs(view, R.id.marker_time, "field 'time'", TextView.class);

        // marker_way triggers createRoute, which dismisses the dialog whether or not a marker was
        // loaded.
        View view1 = ViewFinder.findRequiredView(view, R.id.marker_way, "method 'createRoute'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.createRoute();
            }
        });

        view1 = ViewFinder.findRequiredView(view, R.id.marker_close, "method 'dismissDialog'");
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                dialog.dismissDialog();
            }
        });
    }
}
