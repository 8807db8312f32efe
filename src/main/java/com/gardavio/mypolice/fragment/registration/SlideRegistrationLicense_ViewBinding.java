/*
 * Binds the license slide's scroll view, license text view and agreement checkbox into the
 * fragment's fields by resource id, all in the constructor. unbind does no work, so the fields
 * keep their views after it is called.
 */
package com.gardavio.mypolice.fragment.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class SlideRegistrationLicense_ViewBinding implements Unbinder {
  public SlideRegistrationLicense_ViewBinding(SlideRegistrationLicense target, View source) {
    target.scrollView = ViewFinder.findRequiredView(source, R.id.scroll_license, "field 'scrollView'", ScrollView.class);
    target.licenseText = ViewFinder.findRequiredView(source, R.id.license_text, "field 'licenseText'", TextView.class);
    target.checkBoxAgree = ViewFinder.findRequiredView(source, R.id.agree, "field 'checkBoxAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
