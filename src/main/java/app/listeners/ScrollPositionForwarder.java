/*
 * Relays RecyclerView item scroll positions to a ScrollPositionCallback, tagging each with the id
 * given at construction.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import recyclerbinding.ItemScrollCallback;

public final class ScrollPositionForwarder implements ItemScrollCallback {
    public final ScrollPositionCallback callback;
    public final int id;

    public interface ScrollPositionCallback {
        void onScrollPosition(int id, int position);
    }

    public ScrollPositionForwarder(ScrollPositionCallback scrollPositionCallback, int id) {
        this.callback = scrollPositionCallback;
        this.id = id;
    }

    @Override
    public final void onItemScrolled(RecyclerView recyclerView, int position) {
        // The RecyclerView is dropped, and the id lets one callback serve several lists. For
        // example, id 2 with position 7 arrives as onScrollPosition(2, 7).
        this.callback.onScrollPosition(this.id, position);
    }
}
