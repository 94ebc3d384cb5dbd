package app.listeners;

import show.grip.presentation.shared.view.RandomEventAppearView;

/**
 * Holds a callback for the event click listener; the callback interface declares no methods.
 */
public final class ReceiverAdapter12 implements RandomEventAppearView.OnEventClickListener {
   public final ReceiverAdapter12.Callback callback;

   public ReceiverAdapter12(ReceiverAdapter12.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
