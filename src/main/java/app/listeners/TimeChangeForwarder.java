/*
 * Passes TimePicker changes to the onTimeSet handler of the dialog view model held by a
 * PickerScreenBinding.
 */
package app.listeners;

import app.ui.binding.PickerScreenBinding;

import app.ui.contract.DialogCallbacks;

import android.widget.TimePicker;

public final class TimeChangeForwarder implements TimePicker.OnTimeChangedListener {
    public final TimeChangeCallback callback;

    public interface TimeChangeCallback {
    }

    public TimeChangeForwarder(TimeChangeCallback timeChangeCallback) {
        this.callback = timeChangeCallback;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        // The callback must be a PickerScreenBinding. With a null viewModel the change is dropped;
        // otherwise the picker, hour and minute, such as 14 and 30, go through unchanged.
        DialogCallbacks dialogCallbacks = ((PickerScreenBinding) this.callback).viewModel;
        if (dialogCallbacks != null) {
            dialogCallbacks.onTimeSet(timePicker, hourOfDay, minute);
        }
    }
}
