/*
 * Holds three final fields that only the constructor sets. Each invoke passes the same item and
 * boxed index, so repeated calls deliver identical arguments.
 */
package app.home.reservation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.home2.HomeLiveReservationItemModel;
import kotlin.Unit;

// Invokes a per-item action with the item and its list position.
public final class ItemIndexThunk implements Function0 {
    public final Function2<HomeLiveReservationItemModel, Integer, Unit> content;
    public final HomeLiveReservationItemModel item;
    public final int index;

    public ItemIndexThunk(Function2<? super HomeLiveReservationItemModel, ? super Integer, Unit> content, HomeLiveReservationItemModel item, int index) {
        // The unchecked cast narrows the wildcard-bounded callback type so invoke can pass the
        // stored item and an Integer without conversions.
        this.content = (Function2<HomeLiveReservationItemModel, Integer, Unit>) content;
        this.item = item;
        this.index = index;
    }

    @Override // Fz.Provider
    public final Object invoke() {
        this.content.invoke(this.item, Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
