/*
 * Relays tab scroll positions from tab layout bindings to a callback unchanged; unlike most
 * adapters here, its constructor takes no source id.
 */
package app.listeners;

import app.binding6.TabLayoutBindings;

public final class ItemSelectAdapter implements TabLayoutBindings.TabScrollListener {
   public final ItemSelectAdapter.Callback callback;

   public ItemSelectAdapter(ItemSelectAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onTabScrolled(int position) {
      this.callback.onTabScrolled(position);
   }

   public interface Callback {
      void onTabScrolled(int position);
   }
}
