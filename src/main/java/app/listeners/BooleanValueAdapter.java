package app.listeners;

import app.control.ValueChangeListener;

/**
 * Wraps a callback for a value change listener; the source id passed in is dropped, not stored.
 */
public final class BooleanValueAdapter implements ValueChangeListener {
   public final BooleanValueAdapter.Callback callback;

   public BooleanValueAdapter(BooleanValueAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   /**
    * Receives the source id and the new boolean value.
    */
   public interface Callback {
      void onBooleanChanged(int sourceId, boolean value);
   }
}
