/*
 * Displays the description passed in the "argument_description" argument inside
 * dialog_offence_description and closes on one button.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.LayoutDialogFragment;

public class OffenceDescriptionDialog extends LayoutDialogFragment {

    public TextView textViewDescription;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The empty default means that missing arguments or a missing key both clear the text view
        // instead of keeping the layout's text.
        String description = "";

        if (getArguments() != null){
            description = getArguments().getString("argument_description", "");
        }

        textViewDescription.setText(description);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_offence_description;
    }

    public void dismissDialog() {
        dismiss();
    }
}
