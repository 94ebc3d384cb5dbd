/*
 * Turns a click event into a call of the listener with the stored banner entry and its list
 * position. The incoming Unit value is only cast and carries no data.
 */
package app.feed.items;

import app.lifecycle3.BannerClickListener;
import app.model7.BannerEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.reactivex.rxjava3.functions.Consumer;

public final class EntryClickConsumer implements Consumer {
    public final Function2 callback;
    public final BannerEntry entry;
    public final int position;

    public EntryClickConsumer(int position, BannerEntry entry, BannerClickListener callback) {
        this.callback = callback;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public final void accept(Object value) {
        Unit unit = (Unit) value;
        // The int position is boxed to Integer because the two-argument function takes objects.
        Integer pos = position;
        callback.invoke(entry, pos);
    }
}
