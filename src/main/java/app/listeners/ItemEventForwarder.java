/*
 * Relays RecyclerView range scroll events to an ItemEventCallback, tagging each event with the id
 * given at construction.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import recyclerbinding.RangeScrollCallback;

import kotlin.ranges.IntProgression;

public final class ItemEventForwarder implements RangeScrollCallback {
    public final ItemEventCallback callback;
    public final int id;

    public interface ItemEventCallback {
        void onItemEvent(int id, IntProgression selectionEvent);
    }

    public ItemEventForwarder(ItemEventCallback itemEventCallback, int id) {
        this.callback = itemEventCallback;
        this.id = id;
    }

    @Override
    public final void onRangeScrolled(RecyclerView recyclerView, IntProgression selectionEvent) {
        // The RecyclerView is dropped. The callback gets the id, which lets one callback tell
        // several lists apart, together with the scrolled range.
        this.callback.onItemEvent(this.id, selectionEvent);
    }
}
