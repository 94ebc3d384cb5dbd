package app.listeners;

import androidx.core.widget.NestedScrollView;

import app.binding6.ViewCallbacks;

/**
 * Holds a selection callback and passes it a scroll view's vertical offset; the source id passed
 * in is discarded.
 */
public final class SelectionAdapter implements ViewCallbacks.Callback, NestedScrollView.OnScrollChangeListener {
   public final SelectionAdapter.Callback callback;

   public SelectionAdapter(SelectionAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   @Override
   public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      this.callback.onSelected(scrollY);
   }

   public interface Callback {
      void onSelected(int position);
   }
}
