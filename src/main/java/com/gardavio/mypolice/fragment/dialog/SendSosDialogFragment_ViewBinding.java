/*
 * Binds the SOS dialog layout. The header text view goes into headerTextView, and the send-SMS,
 * call and close buttons each get a listener that calls the matching fragment method.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class SendSosDialogFragment_ViewBinding implements Unbinder {
  public SendSosDialogFragment_ViewBinding(final SendSosDialogFragment target, View source) {
    target.headerTextView = ViewFinder.findRequiredViewAsType(source, R.id.header_message, "field 'headerTextView'", TextView.class);
    View view;
    // The buttons only get listeners and are not stored; each press reaches a method that notifies
    // the fragment's listener and then dismisses.
    view = ViewFinder.findRequiredView(source, R.id.button_send_sms, "method 'sendSms'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_do_call, "method 'doCall'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCall();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_close, "method 'close'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * Nothing is released here, so the fragment's headerTextView keeps its reference.
   */
  @Override
  public void unbind() {
  }
}
