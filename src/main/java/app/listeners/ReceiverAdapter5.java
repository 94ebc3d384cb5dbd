package app.listeners;

import recyclerbinding.RecyclerViewBindingsKt;

/**
 * Holds a callback for a position hook; the callback interface declares no methods.
 */
public final class ReceiverAdapter5 implements RecyclerViewBindingsKt.PositionCallback {
   public final ReceiverAdapter5.Callback callback;

   public ReceiverAdapter5(ReceiverAdapter5.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
