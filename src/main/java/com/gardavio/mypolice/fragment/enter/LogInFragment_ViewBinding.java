/*
 * Binds LogInFragment to its layout. It stores the login and password fields and the login button
 * in the fragment's fields. Taps on the login button and the forgot-password view go to logIn and
 * showForgotPasswordDialog through ViewClickListener.doClick. Unlike EnterFragment_ViewBinding, it
 * attaches no focus listeners and binds no icons or registration button.
 */
package com.gardavio.mypolice.fragment.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class LogInFragment_ViewBinding implements Unbinder {

    public LogInFragment_ViewBinding(final LogInFragment target, View source) {
        // Both inputs are looked up and typed as EditText in one step, because no listener is
        // attached to them.
        target.inputEditLogin = ViewFinder.findRequiredViewAsType(source, R.id.input_log_in, "field 'inputEditLogin'", EditText.class);
        target.inputEditPassword = ViewFinder.findRequiredViewAsType(source, R.id.input_password, "field 'inputEditPassword'", EditText.class);

        View viewLogIn = ViewFinder.findRequiredView(source, R.id.log_in, "field 'logInButton' and method 'logIn'");
        target.logInButton = ViewFinder.castView(viewLogIn, R.id.log_in, "field 'logInButton'", Button.class);
        viewLogIn.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.logIn();
                        throw null;
                    }
                }
        );

        ViewFinder.findRequiredView(source, R.id.forgot_password, "method 'showForgotPasswordDialog'")
                .setOnClickListener(
                        new ViewClickListener() {
                            @Override
                            public void doClick(View view) {
                                target.showForgotPasswordDialog();
                                throw null;
                            }
                        });
    }

    @Override
    public void unbind() {

    }

}
