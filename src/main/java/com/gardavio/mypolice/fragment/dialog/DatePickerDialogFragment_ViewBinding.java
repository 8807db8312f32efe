/*
 * Binds the date picker and routes the OK button to setDate and the cancel button to
 * dismissDialog; unbind clears nothing.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
  public DatePickerDialogFragment_ViewBinding(final DatePickerDialogFragment target, View source) {
    target.datePicker = ViewFinder.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.button_ok, "method 'setDate'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedTarget) {
        target.setDate();
      }
    });
    // Only this button reports RESULT_CANCELED to the target; setDate reports RESULT_OK instead.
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
  }
}
