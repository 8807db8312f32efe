/*
 * Binds views of fragment_main into MainFragment. It assigns the phone-verification text and the
 * tips text, and routes clicks on the phone-verification text to showVerificationFragment and on
 * the crime-report button to openQuickSosFragment. No reference to the target is kept, and unbind
 * leaves the fields and listeners in place.
 */
package com.gardavio.mypolice.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    View view;
    // One view both fills the field and receives a click listener, so the local variable is reused
    // for each view that needs a listener.
    view = ViewFinder.findRequiredView(source, R.id.text_view_phone_verification, "field 'textViewPhoneVerification' and method 'showVerificationFragment'");
    target.textViewPhoneVerification = ViewFinder.castView(view, R.id.text_view_phone_verification, "field 'textViewPhoneVerification'", TextView.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVerificationFragment();
      }
    });
    target.textTips = ViewFinder.findRequiredViewAsType(source, R.id.text_tips, "field 'textTips'", TextView.class);
    // The crime-report button gets only a click handler; no field of the fragment refers to it.
    view = ViewFinder.findRequiredView(source, R.id.btn_crime_report, "method 'openQuickSosFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQuickSosFragment();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
