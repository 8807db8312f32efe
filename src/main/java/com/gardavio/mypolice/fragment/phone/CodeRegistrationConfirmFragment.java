/*
 * Screen for entering the six-digit SMS code sent during registration. newInstance stores the
 * phone number in the arguments. onCreateView installs the toolbar, reads the number back and caps
 * the code field at six characters. onActivityCreated then puts the number in the title and asks
 * the presenter to restart its countdown. The bound resend and check buttons pass input to the
 * PhoneCodePresenter created in onCreate, while setTimerText, setCountdownActive, onPhoneConfirmed
 * and showTooManyRequests only change the screen and navigation.
 */
package com.gardavio.mypolice.fragment.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.gardavio.mypolice.AnalyticsLogger;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.PresenterFragment;
import com.gardavio.mypolice.PhoneCodePresenter;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.TooManyRequestsDialog;

public class CodeRegistrationConfirmFragment extends PresenterFragment<PhoneCodePresenter> {

    /**
     * Null until onCreateView finds a "phone" argument; it is then shown in the title and passed
     * to sendCode on every resend.
     */
    public String phoneNumber = null;

    public PhoneCodePresenter presenter;

    public TextView textViewTitle;
    public TextView textViewTimer;
    public EditText editCode;
    public Button buttonResend;
    public Toolbar toolbar;

    /**
     * Stores the number under the "phone" key, which onCreateView reads back; argument bundles are
     * kept when the fragment is re-created, so the number survives that too.
     */
    public static CodeRegistrationConfirmFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);

        CodeRegistrationConfirmFragment fragment = new CodeRegistrationConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Disables the tapped button before requesting a new code, so repeated taps during the request
     * do nothing; without a connection only the no-connection message appears and the button stays
     * enabled.
     */
    public void resendConfirmationCode(Button button) {
        if(ConnectionHelper.isConnected()) {
            button.setEnabled(false);
            presenter.sendCode(phoneNumber);
        } else {
            ConnectionHelper.showNoConnectionMessage();
        }
    }

    /**
     * Submits only a code of exactly six characters. The field's LengthFilter blocks longer input,
     * so a short entry such as "1234" gets the wrong_code error formatted with 6.
     */
    public void checkPhone() {
        String code = editCode.getText().toString();
        if (code.length() == 6) {
            presenter.submitCode(code);
        } else {
            editCode.setError(getString(R.string.wrong_code, 6));
        }
    }

    /**
     * Shows a long toast, pops this screen, then broadcasts "enter_fragment_get_log_in_info" with
     * isAutoLogin true; getActivity() is read again after the pop, so the fragment must still be
     * attached then.
     */
    public void onPhoneConfirmed() {
        DialogHelper.showToast(getActivity(), R.string.phone_confirmed, Toast.LENGTH_LONG);
        popBackStackSafely();
        Intent intent = new Intent("enter_fragment_get_log_in_info");
        intent.putExtra("isAutoLogin", true);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Pops only when an activity exists and neither its support manager nor this fragment's
     * manager has saved state, since popping after state is saved throws IllegalStateException.
     * The first pop removes the entry named after this class and everything above it; the second
     * asks this fragment's own manager for one more pop.
     */
    public void popBackStackSafely() {
        if (!(getActivity() == null || getActivity().getSupportFragmentManager().isStateSaved() || (getFragmentManager() == null || getFragmentManager().isStateSaved()))) {
            getActivity().getSupportFragmentManager().popBackStack(CodeRegistrationConfirmFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getFragmentManager().popBackStack();
        }
    }

    public void showTooManyRequests() {
        DialogHelper.showDialog(getFragmentManager(), new TooManyRequestsDialog(), getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registration_code_confirm;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so phoneNumber already holds the argument; without one the
        // title is formatted with null.
        textViewTitle.setText(getString(R.string.verification_sms_send, phoneNumber));
        presenter.restartCountdown();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new PhoneCodePresenter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item so no action items appear on this screen; the Up arrow is handled
        // separately in onOptionsItemSelected.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // toolbar and editCode are used right after this call, so super.onCreateView must already
        // have bound the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getActivity().setTitle(R.string.phone_confirmation);
        if (getArguments() != null && getArguments().containsKey("phone")) {
            phoneNumber = getArguments().getString("phone");
        }
        // Caps the code at six characters, the length checkPhone requires.
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Any other item gets the default handling; the item handled here pops the back stack
        // unless state is saved and reports itself consumed either way.
        if (itemId != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        if (!(getActivity() == null || getActivity().getSupportFragmentManager().isStateSaved())) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen and a step event on every resume, so coming back from another screen
        // counts again.
        PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("RegistrationPhoneConfirmScreen", getActivity());
        AnalyticsLogger.logEvent("registration_start_phone_confirmation", 8);
    }

    @Override // com.gardavio.mypolice.PresenterFragment
    public PhoneCodePresenter getPresenter() {
        return presenter;
    }

    public void setTimerText(String text) {
        textViewTimer.setText(text);
    }

    public void setResendEnabled(boolean enabled){
        buttonResend.setEnabled(enabled);
    }

    /**
     * While the countdown runs the timer shows and resend is hidden and disabled; when it stops
     * the button reappears enabled and the timer hides. INVISIBLE keeps each view's space in the
     * layout, so nothing shifts.
     */
    public void setCountdownActive(boolean active){
        setResendEnabled(!active);
        if (active) {
            textViewTimer.setVisibility(View.VISIBLE);
            buttonResend.setVisibility(View.INVISIBLE);
        } else {
            textViewTimer.setVisibility(View.INVISIBLE);
            buttonResend.setVisibility(View.VISIBLE);
        }
    }


}
