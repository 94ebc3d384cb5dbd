/*
 * Implements ListenerMarkerW, storing just the given callback; that callback interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerW;

public final class ReceiverAdapter6 implements ListenerMarkerW {
   public final ReceiverAdapter6.Callback callback;

   public ReceiverAdapter6(ReceiverAdapter6.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
