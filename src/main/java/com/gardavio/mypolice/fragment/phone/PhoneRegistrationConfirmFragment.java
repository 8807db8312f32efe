/*
 * Registration screen where the user enters a phone number with a country picker. onCreateView
 * installs the toolbar and turns on a 15-character counter. onViewCreated adds the character and
 * length filters, and onActivityCreated calls presenter.onViewReady. The Next item validates the
 * input and hands country code plus digits to PhoneRegistrationPresenter, clearing submitEnabled
 * until setSubmitEnabled restores it. validateInput and changePhone share phoneInLayout: a failed
 * check shows an error and hides the counter, and the next text change undoes both.
 */
package com.gardavio.mypolice.fragment.phone;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.PresenterFragment;
import com.gardavio.mypolice.PhoneCharFilter;
import com.gardavio.mypolice.PhoneRegistrationPresenter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.TooManyRequestsDialog;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public class PhoneRegistrationConfirmFragment extends PresenterFragment<PhoneRegistrationPresenter> {

    public PhoneRegistrationPresenter presenter;

    public TextInputLayout phoneInLayout;
    public EditText editTextPhoneEdit;
    public CountryCodePicker countryCodePicker;
    public Toolbar toolbar;

    /**
     * Cleared when a phone is submitted, so later Next taps do nothing until setSubmitEnabled
     * turns it back on.
     */
    public boolean submitEnabled = true;

    /**
     * Runs on every text change. It clears the error and turns the counter back on after
     * validateInput turned it off. Skipped when phoneInLayout.isCounterEnabled() already returns true.
     */
    public void changePhone() {
        InputValidators.showError(phoneInLayout, null);
        if (!phoneInLayout.isCounterEnabled()) {
            phoneInLayout.setCounterEnabled(true);
        }
    }

    public void showTooManyRequests() {
        DialogHelper.showDialog(getFragmentManager(), new TooManyRequestsDialog(), getActivity());
    }

    /**
     * Applies the same two checks as the profile screen, but shows errors on the TextInputLayout
     * and hides its counter while the error is visible.
     */
    public final boolean validateInput() {
        if (this.editTextPhoneEdit.getText().toString().length() == 0) {
            InputValidators.showErrorWithView(phoneInLayout, getString(R.string.empty_field_error));
            phoneInLayout.setCounterEnabled(false);
            return false;
        }

        String phoneNumber = countryCodePicker.getSelectedCountryCodeWithPlus() + editTextPhoneEdit.getText().toString();
        if (InputValidators.isPhoneNumberInvalid(phoneNumber)) {
            InputValidators.showErrorWithView(phoneInLayout, getString(R.string.wrong_phone_number));
            phoneInLayout.setCounterEnabled(false);
            return false;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_registration_confirm;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and onViewCreated, so the bound views and filters are in place
        // when the presenter is told the view is ready.
        presenter.onViewReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new PhoneRegistrationPresenter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the menu_slide items, which are expected to include the menu_next item handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_slide, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getActivity().setTitle(R.string.phone_confirmation);
        // The counter maximum matches the 15-character LengthFilter set in onViewCreated.
        phoneInLayout.setCounterEnabled(true);
        phoneInLayout.setCounterMaxLength(15);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up pops the back stack unless state is already saved, and is reported as handled either
        // way.
        if (itemId == android.R.id.home) {
            if (!(getActivity() == null || getActivity().getSupportFragmentManager().isStateSaved())) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            return true;
        } else if (itemId != R.id.menu_next) {
            return super.onOptionsItemSelected(item);
        } else {
            // validateInput runs before submitEnabled is checked, so errors still show while a
            // submit is pending; true is returned whether or not anything was sent.
            if(validateInput() && submitEnabled) {
                String phoneNumber = countryCodePicker.getSelectedCountryCodeWithPlus() + this.editTextPhoneEdit.getText().toString();
                submitEnabled = false;
                presenter.submitPhone(phoneNumber);
                // The event is logged only when a phone is actually submitted.
                AnalyticsLogger.logEvent("registration_entered_phone", 6);
            }
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationPhoneVerificationScreen", getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the same title as onCreateView once the view exists.
        getActivity().setTitle(R.string.phone_confirmation);
        editTextPhoneEdit.setFilters(new InputFilter[]{new PhoneCharFilter(), new InputFilter.LengthFilter(15)});
    }

    @Override
    public PhoneRegistrationPresenter getPresenter() {
        return presenter;
    }

    /**
     * Zero is treated as absent: a country code of 0 leaves the picker as it is, and a national
     * number of 0 leaves the field untouched. For code 44 and number 7700900123 the picker moves
     * to 44 and the field shows "7700900123"; because the number is a long, any leading zero is
     * lost.
     */
    public void showPhoneNumber(PhoneNumber phoneNumber) {
        int countryCode = phoneNumber.getCountryCode();
        if (countryCode != 0) {
            this.countryCodePicker.setCountryForPhoneCode(countryCode);
        }
        long nationalNumber = phoneNumber.getNationalNumber();
        if (nationalNumber != 0) {
            editTextPhoneEdit.setText(String.valueOf(nationalNumber));
        }
    }

    public void setSubmitEnabled(boolean enabled) {
        this.submitEnabled = enabled;
    }
}
