/*
 * Wires the feedback dialog's layout to its fragment. It looks up the feedback text field and the
 * OK button by id and stores them in the fragment's public fields. It then attaches click
 * listeners that call the fragment's sendFeedback and dismissDialog methods.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class SendFeedbackDialogFragment_ViewBinding implements Unbinder {
  public SendFeedbackDialogFragment_ViewBinding(final SendFeedbackDialogFragment target,
      View source) {
    target.editFeedback = ViewFinder.findRequiredViewAsType(source, R.id.edit_users_feedback, "field 'editFeedback'", EditText.class);
    View view;
    // One lookup serves both the buttonOk field and the click listener, so the description string
    // names both uses of this view.
    view = ViewFinder.findRequiredView(source, R.id.button_Ok, "field 'buttonOk' and method 'sendFeedback'");
    target.buttonOk = ViewFinder.castView(view, R.id.button_Ok, "field 'buttonOk'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback();
        throw null;
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'dismissDialog'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
  }
}
