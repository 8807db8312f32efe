/*
 * Routes the license dialog's button_Ok to acceptLicense and its button_cancel to declineLicense.
 * It keeps no view references, and its unbind does nothing.
 */
package com.gardavio.mypolice.fragment.enter;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class AcceptLicenseDialog_ViewBinding implements Unbinder {
  public AcceptLicenseDialog_ViewBinding(final AcceptLicenseDialog target, View source) {
    View view;
    // Only a listener is attached; the same local variable is then reused for the cancel lookup.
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

  @Override
  public void unbind() {
  }
}
