package datepicker.listener;

import android.widget.DatePicker;


import show.grip.presentation.shared.presentation.commondialog.DatePickerDialogFragment;

/**
 * Date change listener that sends changes to the DatePickerDialogFragment for id 0.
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
                // The other id served the chat plugin's date sheet, which is not in the tree.
                return;
        }
    }
}
