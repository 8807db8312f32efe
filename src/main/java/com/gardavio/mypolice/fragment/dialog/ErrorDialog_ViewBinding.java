/*
 * Binds the error text view and OK button of ErrorDialog, which sets their text and click handler
 * itself; unbind clears nothing.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class ErrorDialog_ViewBinding implements Unbinder {
  public ErrorDialog_ViewBinding(ErrorDialog target, View source) {
    target.textError = ViewFinder.findRequiredViewAsType(source, R.id.tv_text, "field 'textError'", TextView.class);
    target.btnOK = ViewFinder.findRequiredViewAsType(source, R.id.button_Ok, "field 'btnOK'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
