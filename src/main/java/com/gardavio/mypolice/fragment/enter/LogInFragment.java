/*
 * Holds the login field, password field and login button, along with the login and forgot-password
 * click targets that LogInFragment_ViewBinding fills and calls. The class is marked deprecated in
 * favour of EnterFragment.
 */
package com.gardavio.mypolice.fragment.enter;

import android.widget.Button;
import android.widget.EditText;

import com.gardavio.mypolice.PresenterFragment;

/**
 * @deprecated use {@link EnterFragment}
 */
@Deprecated
public class LogInFragment extends PresenterFragment<Object> {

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
