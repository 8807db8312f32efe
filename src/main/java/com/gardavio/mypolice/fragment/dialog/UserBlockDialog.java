/*
 * Shows a blocked-account dialog whose header joins a title with a text resource that has the
 * email string resource filled into it; dismissDialog closes it.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.NameUtils;
import com.gardavio.mypolice.R;

public class UserBlockDialog extends LayoutDialogFragment {
    public UserBlockDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blocked_account;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        String message = getString(R.string.your_device_is_banned_title);
        // The email string is passed as a format argument to the text resource, and the result is
        // then joined after the title with a single space.
        String prefix = getString(R.string.your_device_is_banned_text, getString(R.string.email));
        message = NameUtils.buildPrefixedName(message, prefix, " ", true);
        this.headerTextView.setText(message);
        return dialog;
    }

    public TextView headerTextView;

    public void dismissDialog() {
        dismiss();
    }
}
