/*
 * Binds EnterFragment to its inflated layout. It looks up each view by id, stores the login field,
 * password field, login button, registration button and the two icons in the fragment's public
 * fields, and attaches listeners. Focus changes on both inputs call focusInput. Taps on the login,
 * registration and forgot-password views call logIn, registration and showForgotPasswordDialog.
 * Every assignment happens in the constructor, so the fragment's view fields are usable only after
 * this binding has been built for the current view.
 */
package com.gardavio.mypolice.fragment.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class EnterFragment_ViewBinding implements Unbinder {

    public EnterFragment_ViewBinding(final EnterFragment target, View source) {
        // The same view object gets both the field assignment and the focus listener. The string
        // names the field and method, which are used in lookup messages.
        View viewLogin = ViewFinder.findRequiredView(source, R.id.input_log_in, "field 'inputEditLogin' and method 'focusInput'");
        target.inputEditLogin = ViewFinder.castView(viewLogin, R.id.input_log_in, "field 'inputEditLogin'", EditText.class);
        viewLogin.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean focus) {
                        target.focusInput(view, focus);
                    }
                }
        );

        View viewPassword = ViewFinder.findRequiredView(source, R.id.input_password, "field 'inputEditPassword' and method 'focusInput'");
        target.inputEditPassword = ViewFinder.castView(viewPassword, R.id.input_password, "field 'inputEditPassword'", EditText.class);
        viewPassword.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean focus) {
                        target.focusInput(view, focus);
                    }
                }
        );

        // Taps go through ViewClickListener.doClick instead of onClick directly.
        View viewLogIn = ViewFinder.findRequiredView(source, R.id.log_in, "field 'logInButton' and method 'logIn'");
        target.logInButton = ViewFinder.castView(viewLogIn, R.id.log_in, "field 'logInButton'", Button.class);
        viewLogIn.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.logIn();
                    }
                }
        );

        // The two icons only receive assignments here; focusInput changes their alpha.
        target.imageLogin = ViewFinder.findRequiredViewAsType(source, R.id.image_login, "field 'imageLogin'", ImageView.class);
        target.imagePassword = ViewFinder.findRequiredViewAsType(source, R.id.image_password, "field 'imagePassword'", ImageView.class);

        View viewRegistration = ViewFinder.findRequiredView(source, R.id.registration, "field 'btnRegistration' and method 'registration'");
        target.btnRegistration = ViewFinder.castView(viewRegistration, R.id.registration, "field 'btnRegistration'", Button.class);
        viewRegistration.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.registration();
                    }
                }
        );

        // The forgot-password view is never stored in a field; it only gets a click listener.
        ViewFinder.findRequiredView(source, R.id.forgot_password, "method 'showForgotPasswordDialog'")
                .setOnClickListener(
                        new ViewClickListener() {
                            @Override
                            public void doClick(View view) {
                                target.showForgotPasswordDialog();
                            }
                        }
                );
    }

    /**
     * Does nothing, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
