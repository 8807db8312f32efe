/*
 * Shows a double-confirmation dialog whose header is a title and a text resource joined by
 * NameUtils with a comma separator; dismissDialog closes it.
 */
package com.gardavio.mypolice.fragment.enter;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.NameUtils;
import com.gardavio.mypolice.R;

public class DoubleConfirmationDialog extends LayoutDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_double_confirmation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        String title = getString(R.string.dialog_double_confirmation_title);
        String text = getString(R.string.dialog_double_confirmation_text);
        // textViewHeader must be bound before this runs, or setText is called on null.
        this.textViewHeader.setText(NameUtils.buildPrefixedName(title, text, ", ", true));
        return dialog;
    }

    public TextView textViewHeader;

    public void dismissDialog() {
        dismiss();
    }
}
