/*
 * Error dialog that shows the text passed to newInstance and closes when OK is tapped.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

/**
 * when popup is shown on error
 */

public class ErrorDialog extends LayoutDialogFragment {

    public TextView textError;
    public Button btnOK;


    public static ErrorDialog newInstance(final String title) {
        final Bundle args = new Bundle();
        // Key shared with onCreateDialog.
        args.putString("title dialog", title);
        ErrorDialog fragment = new ErrorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getArguments() must be set, as newInstance does; missing text shows as empty.
        String text = getArguments().getString("title dialog", "");
        textError.setText(text);
        // OK only dismisses; no result is sent to a target fragment.
        btnOK.setOnClickListener(v -> dismiss());
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error;
    }
}
