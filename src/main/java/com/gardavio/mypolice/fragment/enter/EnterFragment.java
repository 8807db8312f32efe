/*
 * Runs the login screen. It takes the login and password from two text fields, tidies them, and
 * checks the connection and the READ_PHONE_STATE permission before handing both to
 * EnterPresenter.login. A broadcast receiver lets other code fill the fields and can start the
 * login. It is registered on the activity in onCreateView and removed in onDestroy.
 * EnterFragment_ViewBinding assigns the view fields and routes taps to logIn, registration and
 * showForgotPasswordDialog. Forgot-password results come back through onActivityResult under
 * request code 1917.
 */
package com.gardavio.mypolice.fragment.enter;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardavio.mypolice.ColorResolver;
import com.gardavio.mypolice.ConnectionHelper;
import com.gardavio.mypolice.DialogHelper;
import com.gardavio.mypolice.EnterPresenter;
import com.gardavio.mypolice.PresenterFragment;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.UserSession;
import com.gardavio.mypolice.activity.DemoActivity;
import com.gardavio.mypolice.activity.EnterActivity;
import com.gardavio.mypolice.activity.MainActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.dialog.ErrorDialog;
import com.gardavio.mypolice.fragment.dialog.ForgotPasswordDialog;

public class EnterFragment extends PresenterFragment<EnterPresenter> {

    /**
     * Created in onCreate, so getPresenter returns null before that call.
     */
    public EnterPresenter presenter;

    public EditText inputEditLogin;
    public EditText inputEditPassword;
    public Button logInButton;
    public ImageView imageLogin;
    public ImageView imagePassword;
    public Button btnRegistration;

    /**
     * Created and registered at most once per fragment instance, however many times the view is
     * rebuilt, and unregistered in onDestroy.
     */
    public BroadcastReceiver logInReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enter_screen;
    }

    @Override
    public EnterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new EnterPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // onCreateView runs again whenever the view is recreated while the fragment lives on. The
        // null check keeps a single registration, which matches the single unregister in
        // onDestroy.
        if (logInReceiver == null) {
            logInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String login = intent.getStringExtra("log_in_email");
                    if (login != null) {
                        if (login.matches("\\+[0-9]+") && inputEditLogin.getText().length() > 0) {
                            if (inputEditLogin.getText().toString().matches("\\+[0-9]+")) {
                                inputEditLogin.setText(login);
                            }
                        } else {
                            inputEditLogin.setText(login);
                        }
                    }

                    final String password = intent.getStringExtra("log_in_password");
                    if (password != null) {
                        inputEditPassword.setText(password);
                    }

                    // Auto login only starts when the extra is present and true. logIn still
                    // applies its own connection, format and permission checks.
                    if (intent.hasExtra("isAutoLogin") && intent.getBooleanExtra("isAutoLogin", false)) {
                        logIn();
                    }
                }
            };

            final IntentFilter filter = new IntentFilter("enter_fragment_get_log_in_info");
            // The flag argument exists from API 33. RECEIVER_NOT_EXPORTED keeps broadcasts sent by
            // other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(logInReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(logInReceiver, filter);
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Done in onDestroy, not onDestroyView, because registration happens once per fragment
        // instance rather than once per view.
        getActivity().unregisterReceiver(logInReceiver);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The length filter also applies to setText, so text put in by the receiver or by
        // onActivityResult is cut to 250 characters as well.
        inputEditLogin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        inputEditPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
    }

    @Override
    public void onResume() {
        super.onResume();
        PoliceApplication.getInstance().getAnalyticsTracker().trackScreen("EnterScreen", getActivity());
        // registration() disables this button before starting the flow. Enabling it here makes it
        // usable again once the screen comes back.
        btnRegistration.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches the request code set on ForgotPasswordDialog in
                // showForgotPasswordDialog. The login field is filled only on RESULT_OK with a
                // non-null extra_email.
                case 1917:
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey("extra_email")) {
                        final String email = data.getExtras().getString("extra_email");
                        if (email != null) {
                            inputEditLogin.setText(email);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showForgotPasswordDialog() {
        final ForgotPasswordDialog forgotPasswordDialog = new ForgotPasswordDialog();
        // Making this fragment the target, with code 1917, routes the dialog's result to
        // onActivityResult.
        forgotPasswordDialog.setTargetFragment(this, 1917);
        DialogHelper.showDialog(getFragmentManager(), forgotPasswordDialog, getActivity());
    }

    public void setLogInButtonEnabled(boolean enabled) {
        logInButton.setEnabled(enabled);
    }

    /**
     * The login keys could not be made or the session keys not decrypted; nothing was stored.
     */
    public void showSecurityError() {
        DialogHelper.showDialog(getChildFragmentManager(), ErrorDialog.newInstance(getString(R.string.security_error)), getActivity());
    }

    public void clearLoginState() {
        ConnectionHelper.clearLoginState();
    }

    /**
     * Shows each field's icon at half opacity when its field loses focus and at full opacity when
     * it gains focus. Views with other ids are ignored.
     */
    public void focusInput(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.input_log_in:
                imageLogin.setAlpha(!hasFocus ? 0.5f : 1f);
                break;
            case R.id.input_password:
                imagePassword.setAlpha(!hasFocus ? 0.5f : 1f);
                break;
            default:
                break;
        }
    }

    /**
     * The login is trimmed and written back, then lowercased. An all-digit login such as
     * "79001234567" gets the phone hint error, while "+79001234567" passes. The password has all
     * whitespace removed, so "my pass" becomes "mypass". Without the phone permission, only an
     * EnterActivity host is asked for it, and the presenter is not called.
     */
    public void logIn() {
        if (ConnectionHelper.isConnected()) {
            final String trimmedLogin = inputEditLogin.getText().toString().trim();
            inputEditLogin.setText(trimmedLogin);
            final String emailLogin = inputEditLogin.getText().toString().toLowerCase();
            if (emailLogin.matches("[0-9]+") && !emailLogin.contains("+")) {
                showFieldError(inputEditLogin, getString(R.string.phone_login_hint));
            } else {
                // Disabled before the permission check, so it stays off on the permission path
                // too. setLogInButtonEnabled is the way to turn it back on.
                logInButton.setEnabled(false);
                final String password = inputEditPassword.getText().toString().replaceAll("\\s+", "");
                inputEditPassword.setText(password);
                if (ColorResolver.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    if (getActivity() instanceof EnterActivity) {
                        ((EnterActivity) getActivity()).requestPhonePermissions();
                    }
                } else {
                    presenter.login(emailLogin, password);
                }
            }
        } else {
            ConnectionHelper.showNoConnectionDialog(getChildFragmentManager());
        }
    }

    /**
     * A session not yet logged in goes to DemoActivity, and one already logged in goes to
     * MainActivity. The flag is then set, so later calls go to MainActivity. Finishing the
     * activity takes the login screen off the back stack.
     */
    public void openNextScreen() {
        final UserSession session = PoliceApplication.getInstance().getSessionManager().getUserSession();
        final Class nextScreenClass = session.isLoggedIn() ? MainActivity.class : DemoActivity.class;
        final Intent intent = new Intent(getActivity(), nextScreenClass);
        startActivity(intent);
        session.setLoggedIn(true);
        getActivity().finish();
    }

    /**
     * Disabling the button blocks a second tap until onResume enables it again. The cast requires
     * the host to be EnterActivity.
     */
    public void registration() {
        btnRegistration.setEnabled(false);
        ((EnterActivity) getActivity()).startRegistration();
    }

    /**
     * Making the field focusable first lets requestFocus succeed, so the error shows on the
     * focused field.
     */
    public final void showFieldError(EditText field, String message) {
        field.setFocusable(true);
        field.requestFocus();
        field.setError(message);
    }

}
