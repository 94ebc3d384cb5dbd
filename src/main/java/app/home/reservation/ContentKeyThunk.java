/*
 * Builds a key from a list item on each call and passes it, with the item's position, to a
 * supplied callback.
 */
package app.home.reservation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.home2.HomeContentItemModel;
import kotlin.Unit;
import show.grip.domain.model.ContentKeyWithCover;
import show.grip.domain.model.ContentType;

// Wraps a list item into a typed content key carrying its id, type, and cover URL.
public final class ContentKeyThunk implements Function0 {
    public final Function2<ContentKeyWithCover, Integer, Unit> content;
    public final HomeContentItemModel item;
    public final int index;

    public ContentKeyThunk(Function2<? super ContentKeyWithCover, ? super Integer, Unit> content, HomeContentItemModel item, int index) {
        // The unchecked cast drops the wildcard bounds so invoke can pass a ContentKeyWithCover
        // and a boxed Integer directly.
        this.content = (Function2<ContentKeyWithCover, Integer, Unit>) content;
        this.item = item;
        this.index = index;
    }

    @Override // Fz.Provider
    public final Object invoke() {
        // The item's type is mapped through its code into ContentType via fromCode, and a new key
        // object is made on every call.
        this.content.invoke(new ContentKeyWithCover(this.item.getContentId(), ContentType.Companion.fromCode(this.item.getContentType().getCode()), this.item.getCoverUrl()), Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
