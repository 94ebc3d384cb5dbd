/*
 * Routes date-picker changes to the view model held by a picker-screen binding. The view model is
 * read at each change, so one assigned after construction is used.
 */
package app.listeners;

import app.ui.binding.PickerScreenBinding;

import app.ui.contract.DialogCallbacks;

import android.widget.DatePicker;

public final class DateChangeAdapter implements DatePicker.OnDateChangedListener {
   public final DateChangeAdapter.Callback callback;

   public DateChangeAdapter(DateChangeAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onDateChanged(DatePicker picker, int year, int month, int day) {
      // The cast throws ClassCastException unless the callback is a PickerScreenBinding; the
      // callback interface itself declares nothing.
      DialogCallbacks callbacks = ((PickerScreenBinding)this.callback).viewModel;
      if (callbacks != null) {
         callbacks.onDateSet(picker, year, month, day);
      }
   }

   public interface Callback {
   }
}
