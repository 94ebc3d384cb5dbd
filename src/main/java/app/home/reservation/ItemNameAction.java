/*
 * Defers a callback carrying a product's id and its index until this no-argument function is
 * invoked.
 */
package app.home.reservation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.home2.HomeProductItemModel;
import kotlin.Unit;

public final class ItemNameAction implements Function0 {
    public final Function2<String, Integer, Unit> content;
    public final HomeProductItemModel item;
    public final int index;

    public ItemNameAction(Function2<? super String, ? super Integer, Unit> content, HomeProductItemModel item, int index) {
        this.content = (Function2<String, Integer, Unit>) content;
        this.item = item;
        this.index = index;
    }

    @Override // Fz.Provider
    public final Object invoke() {
        // The product id is read from the item at call time, not at construction, so it reflects
        // whatever the model returns then.
        this.content.invoke(this.item.getProductId(), Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
