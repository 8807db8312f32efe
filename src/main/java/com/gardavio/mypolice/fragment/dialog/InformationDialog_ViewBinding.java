/*
 * Binds the title text and OK button of InformationDialog and keeps the target so unbind can null
 * both fields.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewFinder;

public class InformationDialog_ViewBinding implements Unbinder {
  private InformationDialog target;

  public InformationDialog_ViewBinding(InformationDialog target, View source) {
    this.target = target;
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnOK = ViewFinder.findRequiredViewAsType(source, R.id.button_Ok, "field 'btnOK'", Button.class);
  }

  @Override
  public void unbind() {
    target.tvTitle = null;
    target.btnOK = null;
  }
}
