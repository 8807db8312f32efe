package com.gardavio.mypolice.fragment.enter;

import android.widget.Button;
import android.widget.EditText;

import com.gardavio.mypolice.MvpFragment2;

/**
 * @deprecated use {@link EnterFragment}
 */
@Deprecated
public class LogInFragment extends MvpFragment2<Object> {

    public EditText inputEditLogin;
    public EditText inputEditPassword;
    public Button logInButton;

    public void logIn() {
        throw null;
    }

    public void showForgotPasswordDialog() {
        throw null;
    }

}
