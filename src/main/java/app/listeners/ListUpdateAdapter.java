/*
 * Passes the list of visible items to the scroll handler of a product-category binding,
 * dispatching the list on the handler's visible-items events.
 */
package app.listeners;

import app.lifecycle3.ActionDispatcher;

import app.ui.binding.ProductCategoryBindingImpl;

import app.ui.contract.ListScrollHandler;

import java.util.ArrayList;

import recyclerbinding.ItemsVisibleCallback;

public final class ListUpdateAdapter implements ItemsVisibleCallback {
   public final ListUpdateAdapter.Callback callback;

   public ListUpdateAdapter(ListUpdateAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onItemsVisible(ArrayList items) {
      // The callback must be a ProductCategoryBindingImpl. The handler is read on each call, and a
      // null handler drops the items.
      ListScrollHandler handler = ((ProductCategoryBindingImpl)this.callback).handler;
      if (handler != null) {
         ActionDispatcher.dispatch(handler.visibleItemsEvents(), items);
      }
   }

   public interface Callback {
   }
}
