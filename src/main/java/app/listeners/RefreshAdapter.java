/*
 * Relays a swipe-refresh pull to a callback as a refresh request with no arguments; the source id
 * passed to the constructor is not kept.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAdapter implements SwipeRefreshLayout.OnRefreshListener {
   public final RefreshAdapter.Callback callback;

   public RefreshAdapter(RefreshAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   @Override
   public final void onRefresh() {
      this.callback.onRefreshRequested();
   }

   public interface Callback {
      void onRefreshRequested();
   }
}
