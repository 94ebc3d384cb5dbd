package datepicker.listener;

import android.widget.DatePicker;

import io.channel.plugin.android.view.form.ChDatePickerBottomSheet;

import show.grip.presentation.shared.presentation.commondialog.DatePickerDialogFragment;

/**
 * Date change listener that sends changes to the DatePickerDialogFragment for id 0, or to
 * ChDatePickerBottomSheet for any other id.
 */
public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {
    public final int id;
    public final Object target;

    public DatePickerChangeListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.id) {
            case 0:
                // Stores the new date so the OK handler reads the latest choice.
                DatePickerDialogFragment datePickerDialogFragment = (DatePickerDialogFragment) this.target;
                datePickerDialogFragment.year = i;
                datePickerDialogFragment.month = i2;
                datePickerDialogFragment.day = i3;
                return;
            default:
                // Any id other than 0 needs the target to be a ChDatePickerBottomSheet, or the
                // cast throws.
                ChDatePickerBottomSheet.c((ChDatePickerBottomSheet) this.target, datePicker, i, i2, i3);
                return;
        }
    }
}
