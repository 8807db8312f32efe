/*
 * Binds the send-location dialog's layout. The friend-name text view is stored in the fragment,
 * and the OK and cancel buttons are routed to sendLocation and dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class SendLocationDialogFragment_ViewBinding implements Unbinder {
  public SendLocationDialogFragment_ViewBinding(final SendLocationDialogFragment target,
      View source) {
    target.friendName = ViewFinder.findRequiredViewAsType(source, R.id.send_location_friend_name, "field 'friendName'", TextView.class);
    View view;
    // The OK button is not stored in a field; only a click listener is attached, so the
    // description names just the method.
    view = ViewFinder.findRequiredView(source, R.id.button_Ok, "method 'sendLocation'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLocation();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'dismissDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
