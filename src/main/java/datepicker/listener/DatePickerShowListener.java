/*
 * When the dialog appears, seeds its date picker from the fragment's stored year, month and day.
 * It also attaches a listener that writes each later change back to the fragment.
 */
package datepicker.listener;

import android.content.DialogInterface;
import android.widget.DatePicker;

import show.grip.R;
import show.grip.presentation.shared.presentation.commondialog.DatePickerDialogFragment;

public final class DatePickerShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final DatePickerDialogFragment fragment;

    public DatePickerShowListener(androidx.appcompat.app.AlertDialog dialog, DatePickerDialogFragment datePickerDialogFragment) {
        this.dialog = dialog;
        this.fragment = datePickerDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The view is looked up on show. If the layout has no view with this id, the date is
        // neither seeded nor tracked.
        DatePicker datePicker = (DatePicker) this.dialog.findViewById(R.id.date_picker);
        if (datePicker != null) {
            DatePickerDialogFragment datePickerDialogFragment = this.fragment;
            // Id 0 selects the DatePickerChangeListener branch that updates this fragment.
            datePicker.init(datePickerDialogFragment.year, datePickerDialogFragment.month, datePickerDialogFragment.day, new DatePickerChangeListener(datePickerDialogFragment, 0));
        }
    }
}
