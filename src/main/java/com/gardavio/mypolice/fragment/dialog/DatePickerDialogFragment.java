/*
 * Date picker dialog that opens at an optional passed date and reports to the target fragment with
 * request code 749. setDate sends the picked day as a Calendar under "selected_date" with
 * RESULT_OK, and dismissDialog sends RESULT_CANCELED with no data. Both skip the report when there
 * is no target fragment.
 */
package com.gardavio.mypolice.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import com.gardavio.mypolice.LayoutDialogFragment;
import com.gardavio.mypolice.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerDialogFragment extends LayoutDialogFragment {

    /**
     * Captured once, when the class loads. It stays at that moment for the whole process, not
     * the moment each dialog opens.
     */
    public final static Calendar today = getCurrentCalendar();

    /**
     * Set by the view binding; onCreateDialog uses it right after super, so it must be bound by
     * then.
     */
    public DatePicker datePicker;

    public static DatePickerDialogFragment newInstance(final Calendar currentlySelected) {
        final Bundle args = new Bundle();
        // A null date stores nothing, so the picker keeps its own starting date.
        if (currentlySelected != null) {
            args.putSerializable("initial_date", currentlySelected);
        }
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Dates after the moment the dialog opens cannot be picked.
        datePicker.setMaxDate(getCurrentCalendar().getTimeInMillis());
        if (getArguments() != null) {
            Calendar date = (Calendar) getArguments().getSerializable("initial_date");
            // Calendar months are zero-based as DatePicker expects, so the fields pass through
            // unchanged.
            if (date != null) {
                datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date
                        .get(Calendar.DAY_OF_MONTH));
            }
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_date_picker;
    }

    public void dismissDialog() {
        // The target is told about the cancel before the dialog closes.
        notifyTargetCancelled();
        dismiss();
    }

    public final void notifyTargetCancelled() {
        if (getTargetFragment() != null) {
            getTargetFragment()
                    .onActivityResult(749, Activity.RESULT_CANCELED,
                            null);
        }
    }

    public void setDate() {
        // A GregorianCalendar built from year, month and day has its time fields at zero, which is
        // midnight in the default time zone.
        sendSelectedDate(
                new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker
                        .getDayOfMonth()));
        dismiss();
    }

    public final void sendSelectedDate(Calendar calendar) {
        if (getTargetFragment() != null) {
            Intent data = new Intent();
            // Calendar is Serializable, so it travels as a serializable extra.
            data.putExtra("selected_date", calendar);
            getTargetFragment()
                    .onActivityResult(749, Activity.RESULT_OK, data);
        }
    }

}
