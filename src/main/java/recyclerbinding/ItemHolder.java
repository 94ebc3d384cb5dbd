package recyclerbinding;

import app.recycler.scroll.ScrollToTopListener;

/**
 * Keeps the item scroll callback this scroll-to-top listener was built with.
 */
public final class ItemHolder extends ScrollToTopListener {
    public final RecyclerViewBindingsKt.ItemScrollCallback source;

    public ItemHolder(RecyclerViewBindingsKt.ItemScrollCallback itemScrollCallback) {
        this.source = itemScrollCallback;
    }
}
