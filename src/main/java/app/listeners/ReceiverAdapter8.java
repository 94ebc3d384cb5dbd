/*
 * Implements ListenerMarkerT, storing just the given callback; that callback interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerT;

public final class ReceiverAdapter8 implements ListenerMarkerT {
   public final ReceiverAdapter8.Callback callback;

   public ReceiverAdapter8(ReceiverAdapter8.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
