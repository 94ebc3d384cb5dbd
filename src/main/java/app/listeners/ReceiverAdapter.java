/*
 * Holds a callback for a listener marker interface; the callback interface declares no methods.
 */
package app.listeners;

import app.binding6.ListenerMarkerS;

public final class ReceiverAdapter implements ListenerMarkerS {
   public final ReceiverAdapter.Callback callback;

   public ReceiverAdapter(ReceiverAdapter.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
