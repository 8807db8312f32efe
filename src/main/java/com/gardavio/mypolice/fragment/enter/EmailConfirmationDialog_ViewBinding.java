/*
 * Binds the email confirmation layout. The header text view and the resend button are stored on
 * the fragment; the resend button calls resendMessage and button_ok calls dismissDialog.
 */
package com.gardavio.mypolice.fragment.enter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class EmailConfirmationDialog_ViewBinding implements Unbinder {
  public EmailConfirmationDialog_ViewBinding(final EmailConfirmationDialog target, View source) {
    target.headerTextView = ViewFinder.findRequiredViewAsType(source, R.id.header_message, "field 'headerTextView'", TextView.class);
    View view;
    // One lookup of button_resend serves both the resendButton field, which resendMessage and
    // setResendEnabled use, and the click listener.
    view = ViewFinder.findRequiredView(source, R.id.button_resend, "field 'resendButton' and method 'resendMessage'");
    target.resendButton = ViewFinder.castView(view, R.id.button_resend, "field 'resendButton'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendMessage();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_ok, "method 'dismissDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  /**
   * unbind leaves both stored views in place.
   */
  @Override
  public void unbind() {
  }
}
