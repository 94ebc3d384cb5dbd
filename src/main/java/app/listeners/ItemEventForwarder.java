package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import recyclerbinding.RecyclerViewBindings;

import selection.SelectionEvent;

public final class ItemEventForwarder implements RecyclerViewBindings.RangeScrollCallback {
    public final ItemEventCallback callback;
    public final int id;

    public interface ItemEventCallback {
        void onItemEvent(int id, SelectionEvent selectionEvent);
    }

    public ItemEventForwarder(ItemEventCallback itemEventCallback, int id) {
        this.callback = itemEventCallback;
        this.id = id;
    }

    @Override
    public final void onRangeScrolled(RecyclerView recyclerView, SelectionEvent selectionEvent) {
        // The stored id tells the callback which list sent the event.
        this.callback.onItemEvent(this.id, selectionEvent);
    }
}
