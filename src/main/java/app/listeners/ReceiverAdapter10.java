/*
 * Implements ListenerMarkerM and only keeps the given callback, whose interface declares no
 * methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerM;

public final class ReceiverAdapter10 implements ListenerMarkerM {
   public final ReceiverAdapter10.Callback callback;

   public ReceiverAdapter10(ReceiverAdapter10.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
