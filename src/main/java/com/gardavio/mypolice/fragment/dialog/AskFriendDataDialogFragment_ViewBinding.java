/*
 * Wires AskFriendDataDialogFragment to its layout: binds the phone input and OK button fields and
 * routes three buttons to setFriend, openContacts and dismissDialog.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class AskFriendDataDialogFragment_ViewBinding implements Unbinder {
  private AskFriendDataDialogFragment target;

  public AskFriendDataDialogFragment_ViewBinding(final AskFriendDataDialogFragment target,
      View source) {
    this.target = target;
    target.editPhoneNumber = ViewFinder.findRequiredViewAsType(source, R.id.input_friend_number, "field 'editPhoneNumber'", EditText.class);
    View view;
    // One lookup serves both the buttonOk field and its click handler.
    view = ViewFinder.findRequiredView(source, R.id.button_Ok, "field 'buttonOk' and method 'setFriend'");
    target.buttonOk = ViewFinder.castView(view, R.id.button_Ok, "field 'buttonOk'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.setFriend();
      }
    });
    // The contacts and cancel buttons are not kept as fields; only their click handlers are set.
    view = ViewFinder.findRequiredView(source, R.id.select_from_contacts, "method 'openContacts'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.openContacts();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'dismissDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind nulls the stored target and the two fields; the click listeners stay on the views.
    AskFriendDataDialogFragment target = this.target;
    this.target = null;
    target.editPhoneNumber = null;
    target.buttonOk = null;
  }
}
