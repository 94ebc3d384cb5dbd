/*
 * Implements ListenerMarkerP, storing just the given callback; that callback interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerP;

public final class ReceiverAdapter7 implements ListenerMarkerP {
   public final ReceiverAdapter7.Callback callback;

   public ReceiverAdapter7(ReceiverAdapter7.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
