/*
 * Builds a three-string list item from a banner entry, made of its image URL, a width:height
 * label, and a click consumer that reports the entry and its position to the listener.
 */
package app.feed.items;

import app.lifecycle3.BannerClickListener;
import app.model4.ThreeStringState;
import app.model7.BannerEntry;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

public final class EntryListItem implements ThreeStringState {
    public final String key;
    public final EntryClickConsumer clickConsumer;
    public final String label;

    public EntryListItem(int position, BannerEntry entry, BannerClickListener listener) {
        this.key = entry.getImageUrl();
        // For example, width 16 and height 9 give "16:9". getKey returns this label, while the key
        // field, holding the image URL, comes back from getValue.
        this.label = entry.getWidth() + ":" + entry.getHeight();
        this.clickConsumer = new EntryClickConsumer(position, entry, listener);
    }

    @Override
    public final String getKey() {
        return label;
    }

    @Override
    public final Consumer<Unit> getEvents() {
        return clickConsumer;
    }

    @Override
    public final String getValue() {
        return key;
    }
}
