/*
 * Connects the too-many-requests dialog's cancel button to closeDialog and stores no views on the
 * fragment.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class TooManyRequestsDialog_ViewBinding implements Unbinder {
  public TooManyRequestsDialog_ViewBinding(final TooManyRequestsDialog target, View source) {
    View view;
    // The view is found by the button_cancel id; the string only describes this binding.
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'closeDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
