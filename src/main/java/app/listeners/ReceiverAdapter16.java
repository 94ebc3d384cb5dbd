/*
 * Implements ListenerMarkerN and only keeps the given callback, whose interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerN;

public final class ReceiverAdapter16 implements ListenerMarkerN {
   public final ReceiverAdapter16.Callback callback;

   public ReceiverAdapter16(ReceiverAdapter16.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
