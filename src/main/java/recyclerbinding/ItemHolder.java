/*
 * A ScrollToTopListener that keeps the ItemScrollCallback it was constructed with.
 */
package recyclerbinding;

import app.recycler.scroll.ScrollToTopListener;

public final class ItemHolder extends ScrollToTopListener {
    public final ItemScrollCallback source;

    public ItemHolder(ItemScrollCallback itemScrollCallback) {
        this.source = itemScrollCallback;
    }
}
