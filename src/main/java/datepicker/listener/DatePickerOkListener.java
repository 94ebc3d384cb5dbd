/*
 * Click handler that reports the date stored on a DatePickerDialogFragment to that fragment's
 * onDateSelected callback.
 */
package datepicker.listener;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function3;

import show.grip.presentation.shared.presentation.commondialog.DatePickerDialogFragment;

public final class DatePickerOkListener implements DialogInterface.OnClickListener {
    public final DatePickerDialogFragment fragment;

    public DatePickerOkListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.fragment = datePickerDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DatePickerDialogFragment datePickerDialogFragment = this.fragment;
        Function3 function3 = datePickerDialogFragment.onDateSelected;
        // With no callback set, the click does nothing. The month is passed as DatePicker reports
        // it, counted from 0.
        if (function3 != null) {
            function3.invoke(datePickerDialogFragment.year, datePickerDialogFragment.month, datePickerDialogFragment.day);
        }
    }
}
