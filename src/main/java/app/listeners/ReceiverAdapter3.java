/*
 * Implements ListenerMarkerL, storing just the given callback; that callback interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerL;

public final class ReceiverAdapter3 implements ListenerMarkerL {
   public final ReceiverAdapter3.Callback callback;

   public ReceiverAdapter3(ReceiverAdapter3.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
