/*
 * Connects the password slide's views to its fragment. The two TextInputLayouts are stored
 * directly, and each password field gets a focus listener that forwards to focusChange. Each field
 * also gets a text watcher whose onTextChanged calls changePassword or changeCheckPassword. The
 * field views and watchers are kept in this object, so unbind can take the listeners off the same
 * views after it has nulled the fragment's fields. A second unbind call throws
 * IllegalStateException.
 */
package com.gardavio.mypolice.fragment.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class SlideRegistrationPassword_ViewBinding implements Unbinder {
  public SlideRegistrationPassword_ViewBinding(final SlideRegistrationPassword target,
      View source) {
    this.target = target;

    target.passwordLayout = ViewFinder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.passwordCheckLayout = ViewFinder.findRequiredView(source, R.id.password_check_layout, "field 'passwordCheckLayout'", TextInputLayout.class);
    View view = ViewFinder.findOptionalView(source, R.id.input_password, "field 'inputEditPassword', method 'focusChange', and method 'changePassword'");
    target.inputEditPassword = ViewFinder.castView(view, R.id.input_password, "field 'inputEditPassword'", AppCompatEditText.class);
    // Kept separately because unbind nulls target.inputEditPassword before it removes the
    // listeners.
    viewPassword = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.focusChange(view,hasFocus);
      }
    });
    // Only onTextChanged does work, clearing the password error on every change of the text.
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.changePassword();
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

      }

      @Override
      public void afterTextChanged(Editable arg0) {

      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = ViewFinder.findOptionalView(source, R.id.input_password_check, "field 'inputEditPasswordCheck', method 'focusChange', and method 'changeCheckPassword'");
    target.inputEditPasswordCheck = ViewFinder.castView(view, R.id.input_password_check, "field 'inputEditPasswordCheck'", AppCompatEditText.class);
    viewPasswordCheck = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.focusChange(view,hasFocus);
      }
    });
    // Same pattern as the password field, clearing the confirmation field's error instead.
    passwordCheckWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.changeCheckPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

      }

      @Override
      public void afterTextChanged(Editable arg0) {

      }
    };
    ((TextView) view).addTextChangedListener(passwordCheckWatcher);
  }

  public TextWatcher passwordWatcher;

  public TextWatcher passwordCheckWatcher;

  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private SlideRegistrationPassword target;

  private View viewPassword;

  private View viewPasswordCheck;

  @Override
  public void unbind() {
    SlideRegistrationPassword target = this.target;
    // Guards against a second unbind, after which every stored reference is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordLayout = null;
    target.passwordCheckLayout = null;
    target.inputEditPassword = null;
    target.inputEditPasswordCheck = null;

    // Listeners are removed from the retained views, not from the fragment fields, which are
    // already null at this point.
    viewPassword.setOnFocusChangeListener(null);
    ((TextView) viewPassword).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    viewPassword = null;
    viewPasswordCheck.setOnFocusChangeListener(null);
    ((TextView) viewPasswordCheck).removeTextChangedListener(passwordCheckWatcher);
    passwordCheckWatcher = null;
    viewPasswordCheck = null;
  }


}
