/*
 * Dialog that asks for an email and has ForgotPasswordPresenter reset the password.
 * rememberPassword, bound to OK, trims and checks the input and then calls resetPassword with the
 * lowercased text. onPasswordReset closes the dialog, sends the email to the target fragment with
 * request code 1917 and shows a success toast. The presenter is created in onCreate.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.ForgotPasswordPresenter;
import com.gardavio.mypolice.GenericDialogFragment;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.R;

public class ForgotPasswordDialog extends GenericDialogFragment<ForgotPasswordPresenter> {
    public Button buttonOK;
    public EditText editEmail;
    public ForgotPasswordPresenter presenter;

    public void setOkEnabled(boolean enabled) {
        buttonOK.setEnabled(enabled);
    }

    public void dismissDialog() {
        dismiss();
    }

    public void onPasswordReset() {
        dismiss();
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            // Sends the field's trimmed text, not the lowercased form that was passed to
            // resetPassword.
            intent.putExtra("extra_email", editEmail.getText().toString());
            getTargetFragment().onActivityResult(1917, Activity.RESULT_OK, intent);
        }
        // The toast is shown whether or not a target fragment exists.
        DialogHelper.showToast(getActivity(), R.string.password_reset_success, Toast.LENGTH_LONG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ForgotPasswordPresenter();
    }

    public void rememberPassword() {
        // The trimmed text is written back so the field shows exactly what is checked.
        String email = editEmail.getText().toString().trim();
        editEmail.setText(email);
        presenter.setValidationEnabled(true);
        int length = editEmail.getText().toString().length();
        boolean isValid = false;
        // Checks stop at the first failure: empty, then bad format, then not accepted by the
        // presenter, each with its own field error.
        if (length == 0) {
            showFieldError(editEmail, getString(R.string.empty_field_error));
        } else if (InputValidators.isEmailInvalid(editEmail.getText().toString())) {
            showFieldError(editEmail, getString(R.string.wrong_email_error));
        } else if (!presenter.isEmailAccepted()) {
            showFieldError(editEmail, getString(R.string.email_already_registered));
        } else {
            isValid = true;
        }
        if (isValid) {
            // Lowercased only for the request; the field keeps the case as typed.
            presenter.resetPassword(editEmail.getText().toString().toLowerCase());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Caps input at 250 characters and puts focus in the field.
        editEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        editEmail.setFocusable(true);
        editEmail.requestFocus();
        return dialog;
    }

    @Override
    public ForgotPasswordPresenter getPresenter() {
        return presenter;
    }

    public final void showFieldError(EditText field, String message) {
        field.setFocusable(true);
        field.setError(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forgot_password;
    }
}
