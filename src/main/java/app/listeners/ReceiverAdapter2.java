/*
 * Implements ListenerMarkerL2 and only keeps the given callback, whose interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerL2;

public final class ReceiverAdapter2 implements ListenerMarkerL2 {
   public final ReceiverAdapter2.Callback callback;

   public ReceiverAdapter2(ReceiverAdapter2.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
