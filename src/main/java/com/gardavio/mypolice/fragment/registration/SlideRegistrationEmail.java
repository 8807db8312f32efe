/*
 * Runs the email step of registration, where the email must pass local checks and then a server
 * availability check before registration moves on. validate stores the caller's builder in
 * pendingBuilder and asks the presenter to check the lowercased email. The answer comes back
 * through setConfirmed, which writes the email into that builder and, when the answer is true,
 * tells the RegistrationActivity the slides are finished. Editing the field clears the
 * confirmation and the pending builder. The presenter is created in onCreate, attached in
 * onActivityCreated and detached in onDestroy.
 */
package com.gardavio.mypolice.fragment.registration;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.BaseRegistrationFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.EmailAvailabilityPresenter;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.Presentable;
import com.gardavio.mypolice.activity.RegistrationActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;

public class SlideRegistrationEmail extends BaseRegistrationFragment implements Presentable<EmailAvailabilityPresenter> {
	public EmailAvailabilityPresenter presenter;
	/**
	 * Set from the server answer in setConfirmed and reset to false on every edit of the field.
	 */
	public boolean confirmed = false;
	/**
	 * Non-null while a server check is in flight; it also acts as a guard so a second validate
	 * call does not start another check.
	 */
	public RegistrationDto.Builder pendingBuilder = null;

	public EmailAvailabilityPresenter getPresenter() {
		return presenter;
	}

	public EditText inputEditEmail;
	public TextInputLayout emailLayout;
	public EmailTextWatcher textWatcher = new EmailTextWatcher();

	public class EmailTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			// If a check is pending, this drops its builder without filling it in.
			confirmed = false;
			pendingBuilder = null;
			InputValidators.showError(emailLayout, null);
			if (!emailLayout.isCounterEnabled())
				emailLayout.setCounterEnabled(true);
		}
	}

	public void showEmailAlreadyRegistered() {
		InputValidators.showError(emailLayout, getString(R.string.email_already_registered));
		// The counter stays hidden while this error shows and is switched back on by the text
		// watcher at the next edit.
		emailLayout.setCounterEnabled(false);
	}

	@Override
	public int getLayoutId() {
		return R.layout.slide_registration_email;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getPresenter().attach(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new EmailAvailabilityPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Input stops at 250 characters, the same limit the counter displays.
		inputEditEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
		inputEditEmail.addTextChangedListener(textWatcher);
		emailLayout.setCounterMaxLength(250);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (getPresenter() != null)
			getPresenter().detach();
	}

	@Override
	public void onResume() {
		super.onResume();
		PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationEmailScreen", getActivity());
	}

	public final boolean validateEmail() {
		String emailVal = inputEditEmail.getText().toString().trim();
		// The watcher is detached while the trimmed text is written back; otherwise the write
		// would reset confirmed and drop the builder that validate has just stored.
		inputEditEmail.removeTextChangedListener(textWatcher);
		inputEditEmail.setText(emailVal);
		inputEditEmail.addTextChangedListener(textWatcher);

		if (inputEditEmail.getText().toString().length() == 0) {
			InputValidators.showError(emailLayout, getString(R.string.empty_field_error));
			return false;
		}
		if (InputValidators.isEmailInvalid(inputEditEmail.getText().toString())) {
			InputValidators.showError(emailLayout, getString(R.string.wrong_email_error));
			emailLayout.setCounterEnabled(false);
			return false;
		}
		// Network is checked last, so empty or malformed input is reported even when offline.
		if (!ConnectionHelper.isConnected()) {
			ConnectionHelper.showNoConnectionError();
			return false;
		}
		return true;
	}

	@Override
	public boolean validate(RegistrationDto.Builder builder) {
		boolean res = false;
		// While a check is pending, this skips all work and returns false.
		if (pendingBuilder == null) {
			pendingBuilder = builder;
			if (validateEmail()) {
				if (confirmed) {
					res = true;
					pendingBuilder = null;
				} else {
					// the builder is filled in once the server confirms the email
					getPresenter().checkEmail(inputEditEmail.getText().toString().toLowerCase());
				}
			} else
				pendingBuilder = null;
		}
		if (res)
			AnalyticsLogger.logEvent("registration_entered_email", 4);
		return res;
	}

	/**
	 * Called with the server answer. A pending builder gets the lowercased email either way. Only
	 * true advances the registration. An answer with no pending builder is ignored.
	 */
	public void setConfirmed(boolean confirmed) {
		if (pendingBuilder == null)
			return;
		this.confirmed = confirmed;
		if (pendingBuilder != null) {
			pendingBuilder.setEmail(inputEditEmail.getText().toString().toLowerCase());
			pendingBuilder = null;
		}
		// The activity is advanced directly here, because the validate call that started the check
		// has already returned false.
		if (confirmed && getActivity() instanceof RegistrationActivity)
			((RegistrationActivity) getActivity()).onSlidesFinished();
	}
}
