/*
 * Wires ForgotPasswordDialog to its layout: the email input is bound to editEmail and the cancel
 * button calls dismissDialog. Unbind clears nothing, so the fields keep their views.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class ForgotPasswordDialog_ViewBinding implements Unbinder {
  public ForgotPasswordDialog_ViewBinding(final ForgotPasswordDialog target, View source) {
    View view;
    // One lookup serves both the buttonOK field and the click handler that runs rememberPassword.
    view = ViewFinder.findRequiredView(source, R.id.button_Ok, "field 'buttonOK' and method 'rememberPassword'");
    target.buttonOK = ViewFinder.castView(view, R.id.button_Ok, "field 'buttonOK'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.rememberPassword();
      }
    });
    target.editEmail = ViewFinder.findRequiredViewAsType(source, R.id.email_forgot_password, "field 'editEmail'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'dismissDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
