/*
 * Binds the license text view of LicenseDialog and routes the accept and decline buttons to
 * acceptLicense and declineLicense; unbind clears nothing.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class LicenseDialog_ViewBinding implements Unbinder {
  public LicenseDialog_ViewBinding(final LicenseDialog target, View source) {
    target.licenseText = ViewFinder.findRequiredViewAsType(source, R.id.license_text, "field 'licenseText'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.button_accept, "method 'acceptLicense'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.acceptLicense();
        throw null;
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.button_decline, "method 'declineLicense'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.declineLicense();
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
  }
}
