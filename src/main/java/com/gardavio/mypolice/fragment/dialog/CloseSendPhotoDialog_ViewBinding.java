/*
 * Routes the OK button to confirm, which sends outcome 1, and the cancel button to cancel, which
 * sends outcome 0. No fields are bound, so unbind has nothing to clear.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class CloseSendPhotoDialog_ViewBinding implements Unbinder {
  public CloseSendPhotoDialog_ViewBinding(final CloseSendPhotoDialog target, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.button_Ok, "method 'confirm'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.confirm();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'cancel'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
