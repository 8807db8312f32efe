/*
 * Connects the verification dialog's two buttons: button_close calls closeDialog and button_ok
 * calls showVerificationFragment. No views are stored on the fragment.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class VerificationDialog_ViewBinding implements Unbinder {
  public VerificationDialog_ViewBinding(final VerificationDialog target, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.button_close, "method 'closeDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    // This id is the lowercase button_ok, unlike button_Ok in the feedback and location bindings;
    // each id must match its own layout.
    view = ViewFinder.findRequiredView(source, R.id.button_ok, "method 'showVerificationFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVerificationFragment();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
