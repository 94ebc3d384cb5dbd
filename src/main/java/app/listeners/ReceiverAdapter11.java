/*
 * Implements ListenerMarkerQ and only keeps the given callback, whose interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerQ;

public final class ReceiverAdapter11 implements ListenerMarkerQ {
   public final ReceiverAdapter11.Callback callback;

   public ReceiverAdapter11(ReceiverAdapter11.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
