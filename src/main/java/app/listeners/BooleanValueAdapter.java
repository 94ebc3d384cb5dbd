package app.listeners;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * Wraps a callback for a seek bar's progress listener; the source id passed in is dropped, not stored.
 */
public final class BooleanValueAdapter implements SeekBarBindingAdapter.OnProgressChanged {
   public final BooleanValueAdapter.Callback callback;

   public BooleanValueAdapter(BooleanValueAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.callback.onBooleanChanged(progress, fromUser);
   }

   /**
    * Receives the progress and whether the user moved the bar.
    */
   public interface Callback {
      void onBooleanChanged(int progress, boolean value);
   }
}
