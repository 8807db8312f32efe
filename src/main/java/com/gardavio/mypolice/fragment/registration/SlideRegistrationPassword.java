/*
 * Collects the password on a registration slide, with a second field that must repeat it. Both
 * fields accept only what PasswordInputFilter allows, up to 50 characters, and show their counters
 * only while focused. Errors appear when the confirmation field loses focus and when validate
 * runs. The text watchers clear them through changePassword and changeCheckPassword.
 */
package com.gardavio.mypolice.fragment.registration;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.BaseRegistrationFragment;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.PasswordInputFilter;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;

public class SlideRegistrationPassword extends BaseRegistrationFragment {
	public TextInputLayout passwordLayout;
	public TextInputLayout passwordCheckLayout;
	public AppCompatEditText inputEditPassword;
	public AppCompatEditText inputEditPasswordCheck;

	@Override
	public int getLayoutId() {
		return R.layout.slide_registration_password;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		inputEditPassword.setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(50)});
		inputEditPasswordCheck.setFilters(new InputFilter[]{new PasswordInputFilter(), new InputFilter.LengthFilter(50)});
		passwordLayout.setCounterMaxLength(50);
		passwordCheckLayout.setCounterMaxLength(50);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationPasswordScreen", getActivity());
	}

	public final boolean validatePasswordCheck() {
		// Mismatch is tested before emptiness, so two empty fields report the empty-field error,
		// while an empty confirmation against a filled password reports a mismatch.
		if (!inputEditPassword.getText().toString().equals(inputEditPasswordCheck.getText().toString())) {
			InputValidators.showError(passwordCheckLayout, getString(R.string.password_mismatch_error));
			return false;
		} else {
			if (inputEditPasswordCheck.length() == 0) {
				InputValidators.showError(passwordCheckLayout, getString(R.string.empty_field_error));
				return false;
			}
		}
		return true;
	}

	public final boolean validatePassword() {
		if (inputEditPassword.getText().toString().length() == 0) {
			InputValidators.showError(passwordLayout, getString(R.string.empty_field_error));
			return false;
		}
		if (InputValidators.isPasswordInvalid(inputEditPassword.getText().toString(), getContext())) {
			InputValidators.showError(passwordLayout, getString(R.string.forbidden_password_error));
			return false;
		}
		// When the confirmation is non-empty and now equals the password, its old mismatch error
		// is cleared, for example after the user edits the first field to match.
		if (inputEditPasswordCheck.getText().toString().length() != 0)
			if (inputEditPassword.getText().toString().equals(inputEditPasswordCheck.getText().toString()))
				InputValidators.showError(passwordCheckLayout, null);
		return true;
	}

	@Override
	public boolean validate(RegistrationDto.Builder builder) {
		boolean res = true;
		// Both checks always run, so each field shows its own error; the password check runs
		// second, so when both fail the focus ends on the password field.
		if (!validatePasswordCheck()) {
			inputEditPasswordCheck.requestFocus();
			res = false;
		}
		if (!validatePassword()) {
			inputEditPassword.requestFocus();
			res = false;
		}

		// The password is written into the builder even when validation fails.
		builder.setPassword(inputEditPassword.getText().toString());

		if (res)
			AnalyticsLogger.logEvent("registration_entered_password", 5);

		return res;
	}

	/**
	 * Counters are shown only while a field has focus; only the confirmation field is validated
	 * when it loses focus.
	 */
	public void focusChange(View view, boolean hasFocus) {
		switch (view.getId()) {
			case R.id.input_password_check:
				if (!hasFocus)
					validatePasswordCheck();
				passwordCheckLayout.setCounterEnabled(hasFocus);
				break;
			case R.id.input_password:
				passwordLayout.setCounterEnabled(hasFocus);
				break;
			default:
		}
	}

	public void changePassword() {
		InputValidators.showError(passwordLayout, null);
	}

	public void changeCheckPassword() {
		InputValidators.showError(passwordCheckLayout, null);
	}
}
