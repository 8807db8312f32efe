/*
 * Binds the email slide's input field and its TextInputLayout into the fragment by resource id.
 * unbind clears both fields and the held target, and a second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.gardavio.mypolice.fragment.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class SlideRegistrationEmail_ViewBinding implements Unbinder {
  private SlideRegistrationEmail target;

  public SlideRegistrationEmail_ViewBinding(SlideRegistrationEmail target, View source) {
    this.target = target;
    target.inputEditEmail = ViewFinder.findRequiredView(source, R.id.input_email, "field 'inputEditEmail'", EditText.class);
    target.emailLayout = ViewFinder.findRequiredView(source, R.id.email_in_layout, "field 'emailLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    SlideRegistrationEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind fails at the null check
    // above.
    this.target = null;

    target.inputEditEmail = null;
    target.emailLayout = null;
  }
}
