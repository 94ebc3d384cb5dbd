/*
 * Stores a callback for page selection from the binding adapters; the callback takes a page
 * position, and the source id is not stored.
 */
package app.listeners;

import app.binding6.BindingAdapters;

public final class PageSelectionAdapter implements BindingAdapters.PageSelectedListener {
   public final PageSelectionAdapter.Callback callback;

   public PageSelectionAdapter(PageSelectionAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   public interface Callback {
      void onPageSelected(int position);
   }
}
