/*
 * Binds the double-confirmation layout. The header view goes into textViewHeader, and the view
 * with id close calls dismissDialog.
 */
package com.gardavio.mypolice.fragment.enter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class DoubleConfirmationDialog_ViewBinding implements Unbinder {
  public DoubleConfirmationDialog_ViewBinding(final DoubleConfirmationDialog target, View source) {
    target.textViewHeader = ViewFinder.findRequiredViewAsType(source, R.id.header_message, "field 'textViewHeader'", TextView.class);
    View view;
    // Unlike the other dialogs, the close action here is bound to R.id.close rather than to a
    // button_ id.
    view = ViewFinder.findRequiredView(source, R.id.close, "method 'dismissDialog'");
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
