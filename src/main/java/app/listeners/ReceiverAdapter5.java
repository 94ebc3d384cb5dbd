/*
 * Implements the recycler position callback and only keeps the given callback, whose interface
 * declares no methods.
 */
package app.listeners;

import recyclerbinding.PositionCallback;

public final class ReceiverAdapter5 implements PositionCallback {
   public final ReceiverAdapter5.Callback callback;

   public ReceiverAdapter5(ReceiverAdapter5.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
