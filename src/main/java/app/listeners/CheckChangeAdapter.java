/*
 * Forwards a compound button's check-state changes to a callback, passing only the new checked
 * flag. The button and the constructor's source id are dropped.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class CheckChangeAdapter implements CompoundButton.OnCheckedChangeListener {
   public final CheckChangeAdapter.Callback callback;

   public CheckChangeAdapter(CheckChangeAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.callback.onCheckedChanged(isChecked);
   }

   public interface Callback {
      void onCheckedChanged(boolean isChecked);
   }
}
