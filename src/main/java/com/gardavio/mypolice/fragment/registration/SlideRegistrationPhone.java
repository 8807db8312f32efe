/*
 * Collects and checks the phone number on a registration slide, combining the country picker's
 * dialling code with the typed digits. When the slide becomes visible, input is limited through
 * PhoneCharFilter and a 15-character length filter with a matching counter. validatePhone shows an
 * error and hides the counter on bad input, and changePhone, run on each text change by the view
 * binding, clears the error and brings the counter back. fillRegistration writes the number into
 * the builder only after validatePhone passes.
 */
package com.gardavio.mypolice.fragment.registration;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.BaseRegistrationFragment;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.PhoneCharFilter;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;

/**
 * Экран ввода телефона при регистрации
 */
public class SlideRegistrationPhone extends BaseRegistrationFragment {

    @Override
    public int getLayoutId() {
        return R.layout.slide_registration_phone;
    }

    public CountryCodePicker countryCodePicker;
    public TextInputLayout phoneInLayout;
    public EditText inputEditPhone;

    @Override
    public void onResume() {
        super.onResume();
        PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationPhoneViewScreen", getActivity());
    }

    @Override
    public boolean fillRegistration(RegistrationDto.Builder registrationDtoBuilder) {
        if(!validatePhone()){
            inputEditPhone.requestFocus();
            return false;
        }
        // The code already carries its plus sign, so picking "+44" and typing "20123" stores
        // "+4420123".
        String phone = countryCodePicker.getSelectedCountryCodeWithPlus() + inputEditPhone.getText().toString();
        registrationDtoBuilder.setPhoneNumber(phone);
        AnalyticsLogger.logEvent("registration_entered_phone", 6);
        return true;
    }

    public void changePhone() {
        InputValidators.showError(phoneInLayout, null);
        // validatePhone switches the counter off while an error is shown, so the first edit after
        // an error turns it back on.
        if (!phoneInLayout.isCounterEnabled()) {
            phoneInLayout.setCounterEnabled(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The filters are replaced, not added to, each time the slide is shown, and 15 matches
            // the counter maximum set below.
            inputEditPhone.setFilters(new InputFilter[]{new PhoneCharFilter(), new InputFilter.LengthFilter(15)});
            phoneInLayout.setCounterEnabled(true);
            phoneInLayout.setCounterMaxLength(15);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final boolean validatePhone(){

        String code = countryCodePicker.getSelectedCountryCodeWithPlus();
        // An empty field gets its own message before the full-number check runs.
        if(inputEditPhone.getText().toString().length() == 0){
            InputValidators.showErrorWithView(phoneInLayout, getString(R.string.empty_field_error));
            phoneInLayout.setCounterEnabled(false);
            return false;
        }

        // Validity is judged on the code and digits together, which is the same string that
        // fillRegistration stores.
        if (InputValidators.isPhoneNumberInvalid(code + inputEditPhone.getText().toString())){
                InputValidators.showErrorWithView(phoneInLayout, getString(R.string.wrong_phone_number));
                phoneInLayout.setCounterEnabled(false);
                return false;
        }

        return true;
    }
}
