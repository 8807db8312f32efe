/*
 * Screen for confirming a changed phone number with a six-digit SMS code. newInstance stores the
 * new number under "phone_confirm". onViewCreated reads it into phoneNumber, caps the code field
 * at six characters and shows the number in the title, and onActivityCreated then starts the
 * presenter's countdown. The bound resend and check buttons send input to the PhoneChangePresenter
 * created in onCreate, while updateResendState, setTimerText and showTooManyRequests update the
 * screen.
 */
package com.gardavio.mypolice.fragment.phone;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardavio.mypolice.BaseMvpFragment;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.PhoneChangePresenter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.TooManyRequestsDialog;

public class PhoneChangeFragment extends BaseMvpFragment<PhoneChangePresenter> {

    public TextView textViewTitle;
    public TextView textViewTimer;
    public EditText editTextCode;
    public Button buttonResend;

    public PhoneChangePresenter presenter;

    /**
     * Stays empty when no "phone_confirm" argument is given, so the title and confirmCode then
     * receive an empty string.
     */
    public String phoneNumber = "";

    /**
     * While the timer runs, its text shows and the resend button is hidden and disabled; otherwise
     * the reverse. The early return means only one pair of visibilities is set.
     */
    public void updateResendState(boolean isActiveTimer) {
        setResendEnabled(!isActiveTimer);
        if (isActiveTimer) {
            this.textViewTimer.setVisibility(View.VISIBLE);
            this.buttonResend.setVisibility(View.INVISIBLE);
            return;
        }
        this.textViewTimer.setVisibility(View.INVISIBLE);
        this.buttonResend.setVisibility(View.VISIBLE);
    }

    /**
     * The button is not disabled here, and resendCode takes no number, while confirmCode is given
     * phoneNumber.
     */
    public void resendConfirmationCode() {
        if (ConnectionHelper.isConnected()) {
            presenter.resendCode();
        } else {
            ConnectionHelper.showNoConnectionMessage();
        }
    }

    /**
     * Only a six-character code is passed on, together with the new number; anything shorter shows
     * wrong_code formatted with 6.
     */
    public void checkPhone() {
        String code = editTextCode.getText().toString();
        if (code.length() == 6) {
            presenter.confirmCode(code, phoneNumber);
        } else {
            editTextCode.setError(getString(R.string.wrong_code, 6));
        }
    }

    @Override
    public void prepareMenu(){
        getActivity().setTitle(R.string.phone_confirmation);
    }


    public void showTooManyRequests() {
        DialogHelper.showDialog(getFragmentManager(), new TooManyRequestsDialog(), getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated follows onViewCreated, so the views and phoneNumber are ready when the
        // countdown starts.
        presenter.startCountdown();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PhoneChangePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging on resume depends on isScreenVisible; onTabSelectedChanged logs the same screen
        // name when the tab becomes selected.
        if (isScreenVisible()) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfilePhoneChangeScreen", getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.editTextCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        Bundle args = getArguments();
        if (args != null ) {
            // A null value keeps the empty default.
            String newPhone = args.getString("phone_confirm");
            if (newPhone != null ) {
                phoneNumber = newPhone;
            }
        }
        textViewTitle.setText(getString(R.string.verification_sms_send, phoneNumber));
    }

    @Override
    public void onTabSelectedChanged(boolean selected) {
        super.onTabSelectedChanged(selected);
        if (selected) {
            PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("ProfilePhoneChangeScreen", getActivity());
        }
    }

    @Override // com.gardavio.mypolice.BaseMvpFragment
    public PhoneChangePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_change;
    }

    public static PhoneChangeFragment newInstance(String str) {
        Bundle args = new Bundle();
        args.putString("phone_confirm", str);
        PhoneChangeFragment fragment = new PhoneChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setTimerText(String text) {
        this.textViewTimer.setText(text);
    }

    public void setResendEnabled(boolean enabled) {
        this.buttonResend.setEnabled(enabled);
    }
}
