/*
 * Implements ListenerMarkerX, storing just the given callback; that callback interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerX;

public final class ReceiverAdapter9 implements ListenerMarkerX {
   public final ReceiverAdapter9.Callback callback;

   public ReceiverAdapter9(ReceiverAdapter9.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
