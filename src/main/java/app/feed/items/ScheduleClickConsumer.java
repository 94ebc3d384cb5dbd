/*
 * On each click event, calls the listener with the stored product and its list position. The
 * position is boxed to Integer for the two-argument function.
 */
package app.feed.items;

import app.lifecycle3.BannerClickListener;
import app.model7.ProductEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.reactivex.rxjava3.functions.Consumer;

public final class ScheduleClickConsumer implements Consumer {
    /**
     * Held as a plain Function2, so the listener is invoked with untyped arguments.
     */
    public final Function2 callback;
    public final ProductEntry item;
    public final int position;

    public ScheduleClickConsumer(BannerClickListener callback, ProductEntry item, int position) {
        this.callback = callback;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void accept(Object value) {
        Unit unit = (Unit) value;
        Integer pos = position;
        callback.invoke(item, pos);
    }
}
