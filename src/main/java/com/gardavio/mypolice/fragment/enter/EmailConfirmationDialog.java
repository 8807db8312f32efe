/*
 * Shows an email confirmation dialog with a header and a resend button backed by an
 * EmailPresenter. newInstance puts the header and address into the arguments. onCreate builds a
 * new presenter and restores the address from the arguments when the field is null. resendMessage
 * disables the button and asks the presenter to resend, and setResendEnabled lets callers turn the
 * button back on.
 */
package com.gardavio.mypolice.fragment.enter;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gardavio.mypolice.BasePresenterDialogFragment;
import com.gardavio.mypolice.EmailPresenter;
import com.gardavio.mypolice.R;

public class EmailConfirmationDialog extends BasePresenterDialogFragment<EmailPresenter> {
    public EmailPresenter presenter;
    public String email;

    public EmailConfirmationDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_email_confirmation;
    }

    @Override
    public EmailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new EmailPresenter();
        // The field is lost when the fragment is re-created from its arguments, so email starts
        // null and is read back here.
        if (email == null && getArguments() != null) {
            email = getArguments().getString("email");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        String defaultMessage = getString(R.string.email_default_header);
        // Arguments must be present, as newInstance sets them. If newInstance got a null
        // headerText, Bundle.getString returns the default message.
        String message = getArguments().getString("header_text", defaultMessage);
        this.headerTextView.setText(message);
        return dialog;
    }

    public TextView headerTextView;

    public Button resendButton;

    public void resendMessage() {
        // The button stays disabled until setResendEnabled(true) is called.
        resendButton.setEnabled(false);
        presenter.resendConfirmation(email);
    }

    public static EmailConfirmationDialog newInstance(String headerText, String email) {
        EmailConfirmationDialog dialog = new EmailConfirmationDialog();
        // email is kept in this field and also carried in the arguments bundle with header_text.
        dialog.email = email;
        Bundle bundle = new Bundle();
        bundle.putString("header_text", headerText);
        bundle.putString("email", email);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setResendEnabled(boolean enabled) {
        resendButton.setEnabled(enabled);
    }

    public void dismissDialog() {
        dismiss();
    }
}
