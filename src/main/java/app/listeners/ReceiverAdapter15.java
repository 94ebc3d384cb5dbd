/*
 * Implements ListenerMarkerU and only keeps the given callback, whose interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerU;

public final class ReceiverAdapter15 implements ListenerMarkerU {
   public final ReceiverAdapter15.Callback callback;

   public ReceiverAdapter15(ReceiverAdapter15.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
