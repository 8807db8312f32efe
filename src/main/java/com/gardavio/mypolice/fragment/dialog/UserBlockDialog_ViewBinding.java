/*
 * Binds the blocked-account layout. The header text view is stored in headerTextView, and the
 * cancel button calls dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class UserBlockDialog_ViewBinding implements Unbinder {
  public UserBlockDialog_ViewBinding(final UserBlockDialog target, View source) {
    target.headerTextView = ViewFinder.findRequiredViewAsType(source, R.id.header_message, "field 'headerTextView'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'dismissDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  /**
   * unbind does nothing, so headerTextView stays set after it is called.
   */
  @Override
  public void unbind() {
  }
}
