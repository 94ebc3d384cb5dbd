/*
 * Implements the recycler scroll state callback and only keeps the given callback, whose interface
 * declares no methods.
 */
package app.listeners;

import recyclerbinding.ScrollStateCallback;

public final class ReceiverAdapter4 implements ScrollStateCallback {
   public final ReceiverAdapter4.Callback callback;

   public ReceiverAdapter4(ReceiverAdapter4.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
