/*
 * Information dialog that shows the text passed to newInstance. Tapping OK sends RESULT_OK with an
 * empty intent and request code 1452 to the target fragment, if there is one, and then dismisses.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

public class InformationDialog extends LayoutDialogFragment {

    public Button btnOK;
    public TextView tvTitle;


    public static InformationDialog newInstance(final String title) {
        final Bundle args = new Bundle();
        args.putString("title dialog", title);
        InformationDialog fragment = new InformationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getArguments() must be set, as newInstance does; missing text shows as empty.
        String text = getArguments().getString("title dialog", "");
        tvTitle.setText(text);
        btnOK.setOnClickListener(v -> {
            // The target receives the result before the dialog is dismissed.
            if (getTargetFragment() != null) {
                Intent intent = new Intent();
                getTargetFragment().onActivityResult(1452, Activity.RESULT_OK, intent);
            }
            dismiss();
        });
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_information;
    }
}
