/*
 * Binds the phone change fragment's title, timer, code field and resend button from the layout and
 * routes clicks: resend goes to resendConfirmationCode and check goes to checkPhone.
 */
package com.gardavio.mypolice.fragment.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class PhoneChangeFragment_ViewBinding implements Unbinder {
    public PhoneChangeFragment_ViewBinding(PhoneChangeFragment target, View source) {
        target.textViewTitle = ViewFinder.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
        target.textViewTimer = ViewFinder.findRequiredViewAsType(source, R.id.text_view_timer, "field 'textViewTimer'", TextView.class);
        // The code field here has the id code_edit, not the code_text id used by the registration
        // code screen.
        target.editTextCode = ViewFinder.findRequiredViewAsType(source, R.id.code_edit, "field 'editTextCode'", EditText.class);
        // The resend view is looked up once and serves both as the buttonResend field and as the
        // click source.
        View view = ViewFinder.findRequiredView(source, R.id.button_resend, "field 'buttonResend' and method 'resendConfirmationCode'");
        target.buttonResend = ViewFinder.castView(view, R.id.button_resend, "field 'buttonResend'", Button.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.resendConfirmationCode();
            }
        });
        // The check button has no field; its click listener is the only thing attached.
        ViewFinder.findRequiredView(source, R.id.button_check, "method 'checkPhone'").setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkPhone();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
