/*
 * Connects the three password edit texts and their layouts in an inflated view to the fragment's
 * public fields, and routes their events back into it. Each edit text forwards focus changes, with
 * the new focus state, to its validate method. The repeat field also gets a text watcher that
 * calls both error-clearing methods on every keystroke. The instance keeps the fragment and the
 * watcher so that unbind can detach exactly what the constructor attached.
 */
package com.gardavio.mypolice.fragment.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

/**
 * Binds the password views into the fragment and attaches focus and text listeners. unbind
 * detaches the listeners and clears the bound fields.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {

  /**
   * Kept in a field because removeTextChangedListener needs the same instance that was added.
   */
  public TextWatcher textWatcher;

  private ChangePasswordFragment target;

  /**
   * Every view is found through ViewFinder's required lookups, so the layout must contain each of
   * these ids with the stated view type.
   */
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    target.oldPasswordLayout = ViewFinder.findRequiredViewAsType(source, R.id.old_password_layout, "field 'oldPasswordLayout'", TextInputLayout.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.old_password_edit_text, "field 'oldPasswordEditText' and method 'validateOldPassword'");
    target.oldPasswordEditText = ViewFinder.castView(view, R.id.old_password_edit_text, "field 'oldPasswordEditText'", AppCompatEditText.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener(){
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
          target.validateOldPassword(ViewFinder.castParam(v, "onFocusChange", 0, "validateOldPassword", 0, AppCompatEditText.class), hasFocus);
        }
    });
    target.newPasswordLayout = ViewFinder.findRequiredViewAsType(source, R.id.new_password_layout, "field 'newPasswordLayout'", TextInputLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.new_password_edit_text, "field 'newPasswordEditText' and method 'validateNewPassword'");
    target.newPasswordEditText = ViewFinder.castView(view, R.id.new_password_edit_text, "field 'newPasswordEditText'", AppCompatEditText.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener(){
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
          target.validateNewPassword(ViewFinder.castParam(v, "onFocusChange", 0, "validateNewPassword", 0, AppCompatEditText.class), hasFocus);
        }
    });
    target.newPasswordRepeatLayout = ViewFinder.findRequiredViewAsType(source, R.id.new_password_repeat_layout, "field 'newPasswordRepeatLayout'", TextInputLayout.class);
    // The repeat field carries three bindings: focus validation plus two text-change handlers.
    // This is why the watcher below is added to this view and no other.
    view = ViewFinder.findRequiredView(source, R.id.new_password_repeat_edit_text, "field 'newPasswordRepeatEditText', method 'validateNewPasswordRepeat', method 'onOldPasswordChanged', and method 'onNewPasswordCheckChanged'");
    target.newPasswordRepeatEditText = ViewFinder.castView(view, R.id.new_password_repeat_edit_text, "field 'newPasswordRepeatEditText'", AppCompatEditText.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener(){
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
          target.validateNewPasswordRepeat(ViewFinder.castParam(v, "onFocusChange", 0, "validateNewPasswordRepeat", 0, AppCompatEditText.class), hasFocus);
        }
    });
    textWatcher = new TextWatcher(){
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Both are called on every text change of the repeat field, and each does nothing unless
          // its layout currently shows an error.
          target.onOldPasswordChanged();
          target.onNewPasswordCheckChanged();
        }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  /**
   * Detaches the text watcher and focus listeners and clears the bound view fields.
   */
  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Nulling target first makes a second unbind call return here without doing anything.
    if (target == null) return;
    this.target = null;
    // Listeners are removed before the fields are cleared, because those fields are the only path
    // to the views here.
    target.oldPasswordEditText.setOnFocusChangeListener(null);
    target.newPasswordEditText.setOnFocusChangeListener(null);
    target.newPasswordRepeatEditText.setOnFocusChangeListener(null);
    target.newPasswordRepeatEditText.removeTextChangedListener(textWatcher);
    textWatcher = null;
    // Clearing the view fields drops the fragment's references to the view hierarchy. The fragment
    // must not use them again until it is bound once more.
    target.oldPasswordLayout = null;
    target.oldPasswordEditText = null;
    target.newPasswordLayout = null;
    target.newPasswordEditText = null;
    target.newPasswordRepeatLayout = null;
    target.newPasswordRepeatEditText = null;
  }

}
