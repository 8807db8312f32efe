/*
 * Fills the registration code fragment's view fields from the inflated layout and attaches click
 * handlers. The resend button calls resendConfirmationCode with itself as a Button, and the check
 * button calls checkPhone.
 */
package com.gardavio.mypolice.fragment.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class CodeRegistrationConfirmFragment_ViewBinding implements Unbinder {
    public CodeRegistrationConfirmFragment_ViewBinding(CodeRegistrationConfirmFragment target, View source) {
        target.textViewTitle = ViewFinder.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
        target.textViewTimer = ViewFinder.findRequiredViewAsType(source, R.id.text_view_timer, "field 'textViewTimer'", TextView.class);
        target.editCode = ViewFinder.findRequiredViewAsType(source, R.id.code_text, "field 'editCode'", EditText.class);
        // The resend view is looked up once and used both for the buttonResend field and as the
        // click source.
        View view = ViewFinder.findRequiredView(source, R.id.button_resend, "field 'buttonResend' and method 'resendConfirmationCode'");
        target.buttonResend = ViewFinder.castView(view, R.id.button_resend, "field 'buttonResend'", Button.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam turns the clicked View into the Button argument, which
                // resendConfirmationCode disables while a new code is requested.
                target.resendConfirmationCode(ViewFinder.castParam(clicked, "doClick", 0, "resendConfirmationCode", 0, Button.class));
            }
        });
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // button_check is not stored in a field; only its click listener stays on the view.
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
