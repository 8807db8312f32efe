/*
 * Routes the truthfulness dialog's button_Ok to acceptLicense and its button_cancel to
 * declineLicense, using the same ids and method names as the license dialog binding.
 */
package com.gardavio.mypolice.fragment.enter;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class AcceptTruthfulnessDialog_ViewBinding implements Unbinder {
  public AcceptTruthfulnessDialog_ViewBinding(final AcceptTruthfulnessDialog target,
      View source) {
    View view;
    // No field is assigned here; the view is needed only to attach the click listener.
    view = ViewFinder.findRequiredView(source, R.id.button_Ok, "method 'acceptLicense'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptLicense();
        throw null;
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_cancel, "method 'declineLicense'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.declineLicense();
        throw null;
      }
    });
  }

  /**
   * unbind is empty, and no field was stored on the fragment.
   */
  @Override
  public void unbind() {
  }
}
