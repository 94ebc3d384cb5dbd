package app.home.reservation;

import Fz.Function2;
import Fz.Provider;
import app.home2.HomeProductItemModel;
import rz.Unit;

public final class ItemNameAction implements Provider {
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
        this.content.invoke(this.item.productId, Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
