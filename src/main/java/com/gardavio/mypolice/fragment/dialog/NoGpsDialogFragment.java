/*
 * Warns that GPS is disabled. It sets a header built from a title string and a text string in the
 * dialog_no_gps layout and closes on its one button.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.NameUtils;

public class NoGpsDialogFragment extends LayoutDialogFragment {

    public TextView headerTextView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title and text go to NameUtils.buildPrefixedName with " " and false. headerTextView
        // must already be bound when this line runs.
        String headerText = NameUtils.buildPrefixedName(getString(R.string.gps_disabled_enforce_warning_title), getString(R.string.gps_disabled_enforce_warning_text), " ", false);
        headerTextView.setText(headerText);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_no_gps;
    }

    public void dismissDialog() {
        dismiss();
    }
}
