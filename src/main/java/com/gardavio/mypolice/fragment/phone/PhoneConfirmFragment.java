/*
 * Screen for entering a new phone number with a country picker. The Next menu item calls submit,
 * which validates the number and passes country code plus digits to the PhoneConfirmPresenter
 * created in onCreate. submitEnabled blocks repeat submissions: submit clears it and
 * setSubmitEnabled sets it again. When the "type" argument is 0, onViewCreated pre-fills the field
 * with the national part of the phone stored in the user profile.
 */
package com.gardavio.mypolice.fragment.phone;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.hbb20.CountryCodePicker;
import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.InputValidators;
import com.gardavio.mypolice.PhoneCharFilter;
import com.gardavio.mypolice.PhoneConfirmPresenter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.TooManyRequestsDialog;
import com.gardavio.mypolice.model.profile.UserProfile;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public class PhoneConfirmFragment extends BaseMvpFragment<PhoneConfirmPresenter> {

    // Arguments key values
    private static final String ARG_TYPE = "type";

    public PhoneConfirmPresenter presenter;
    /**
     * Name code of the country chosen at the last submit that passed validation; submit resets the
     * picker to it afterwards.
     */
    public String selectedCountryCode;

    public CountryCodePicker countryCodePicker;
    public AppCompatEditText editTextPhoneEdit;

    /**
     * Cleared by submit before the request is sent, so later taps are ignored until
     * setSubmitEnabled turns it back on.
     */
    public boolean submitEnabled = true;

    /**
     * A type of 0 makes onViewCreated pre-fill the field from the profile; a missing type also
     * reads as 0.
     */
    public static PhoneConfirmFragment newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_TYPE, type);
        PhoneConfirmFragment fragment = new PhoneConfirmFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setSubmitEnabled(boolean enabled) {
        this.submitEnabled = enabled;
    }

    @Override // com.gardavio.mypolice.BaseMvpFragment
    public int getMenuResId() {
        // The base result is ignored and menu_slide is returned.
        super.getMenuResId();
        return R.menu.menu_slide;
    }

    @Override // com.gardavio.mypolice.BaseMvpFragment
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_phone_edit);
    }

    public void submit() {
        if (ConnectionHelper.isConnected()) {
            // The non-short-circuit & runs validateInput even when submitEnabled is false, so
            // field errors still appear on a repeated tap.
            if (validateInput() & this.submitEnabled) {
                this.submitEnabled = false;
                this.selectedCountryCode = this.countryCodePicker.getSelectedCountryNameCode();
                // Country code and digits are simply joined: picker "+44" and field "7700900123"
                // give "+447700900123".
                String phone = this.countryCodePicker.getSelectedCountryCodeWithPlus() + this.editTextPhoneEdit.getText().toString();
                this.presenter.submitPhone(phone);
            }
        } else {
            // Without a connection a dialog is shown on the activity's fragment manager and
            // submitEnabled is left as it was.
            ConnectionHelper.showNoConnectionDialog(getActivity().getSupportFragmentManager());
        }
        // Runs after every Next tap, connected or not, resetting the picker to the country of the
        // last validated submit if there was one.
        String str = this.selectedCountryCode;
        if (str != null) {
            this.countryCodePicker.setCountryForNameCode(str);
        }
    }

    public void showTooManyRequests() {
        DialogHelper.showDialog(getFragmentManager(), new TooManyRequestsDialog(), getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PhoneConfirmPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_next) {
            return super.onOptionsItemSelected(menuItem);
        }
        submit();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isScreenVisible()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfilePhoneConfirmScreen", getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Pre-fill happens only for type 0 and only when arguments exist.
        if (args != null && args.getInt(ARG_TYPE, 0) == 0) {
            // Any failure reading the profile or parsing the number is logged as a warning and
            // leaves the field as it was.
            try {
                UserProfile userProfile = PoliceApplication.getInstance().getSessionManager().getProfileStorage().getProfile();
                String number = userProfile != null ? userProfile.getPhone() : null;
                if (number != null) {
                    // Only the national significant number goes into the field, so "+447700900123"
                    // becomes "7700900123" while the picker keeps its own selection.
                    PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(number, "001");
                    this.editTextPhoneEdit.setText(PhoneNumberUtil.getInstance().getNationalSignificantNumber(phoneNumber));
                }
            } catch (Exception e) {
                Log.w("PhoneConfirmFragment", "Could not prefill phone from profile", e);
            }
        }
        // Filters are set after any pre-fill, and setFilters only affects later edits, so the
        // filled text is not checked by PhoneCharFilter or the 15-character limit.
        this.editTextPhoneEdit.setFilters(new InputFilter[]{new PhoneCharFilter(), new InputFilter.LengthFilter(15)});
    }

    /**
     * Checks emptiness first, then asks InputValidators about the full number with its country
     * code; only the first failing check shows an error.
     */
    public final boolean validateInput() {
        if (this.editTextPhoneEdit.getText().toString().length() == 0) {
            showFieldError(this.editTextPhoneEdit, getString(R.string.empty_field_error));
            return false;
        }

        String phoneNumber = this.countryCodePicker.getSelectedCountryCodeWithPlus() + this.editTextPhoneEdit.getText().toString();
        if (InputValidators.isPhoneNumberInvalid(phoneNumber)) {
            showFieldError(this.editTextPhoneEdit, getString(R.string.wrong_phone_number));
            return false;
        }

        return true;
    }

    public final void showFieldError(EditText editText, String error) {
        editText.setFocusable(true);
        editText.setError(error);
    }

    @Override // com.gardavio.mypolice.BaseMvpFragment
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        // Logs the same screen name as onResume when the tab becomes selected.
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfilePhoneConfirmScreen", getActivity());
        }
    }

    @Override // com.gardavio.mypolice.BaseMvpFragment
    public PhoneConfirmPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_confirm;
    }
}
