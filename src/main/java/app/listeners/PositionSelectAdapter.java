/*
 * Stores a callback for a pager tab callback; its one method takes the selected tab position, and
 * the source id is discarded.
 */
package app.listeners;

import app.binding6.TabLayoutBindings;

public final class PositionSelectAdapter implements TabLayoutBindings.PagerTabCallback {
   public final PositionSelectAdapter.Callback callback;

   public PositionSelectAdapter(PositionSelectAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   public interface Callback {
      void onPageTabSelected(int position);
   }
}
