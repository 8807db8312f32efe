/*
 * Reports a lost internet connection in dialog_no_internet. It sets a header built from a title
 * string and a text string and closes on one button.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.NameUtils;

public class NoInternetDialog extends LayoutDialogFragment {

    public TextView headerTextView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Follows the same pattern as the no-GPS warning, but passes ". " to buildPrefixedName and
        // appends a final "." to the result.
        String headerText = NameUtils.buildPrefixedName(getString(R.string.error_no_internet_connection_title), getString(R.string.error_no_internet_connection_text), ". ", false) + ".";
        headerTextView.setText(headerText);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_no_internet;
    }

    public void dismissDialog() {
        dismiss();
    }
}
