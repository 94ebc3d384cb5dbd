package app.listeners;

import app.binding6.ViewCallbacks;

/**
 * Holds a selection callback; the source id passed in is discarded.
 */
public final class SelectionAdapter implements ViewCallbacks.Callback {
   public final SelectionAdapter.Callback callback;

   public SelectionAdapter(SelectionAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   public interface Callback {
      void onSelected(int position);
   }
}
