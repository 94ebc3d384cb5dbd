/*
 * When invoked, returns one fixed value chosen by a kind code: a new state object, one of two
 * resource ids, a serializer, or Unit.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.mapper2.RouletteDetailState;
import co.dalleno.profile.data.model.ContentTypeData;

public final class ContentTypeProvider implements Function0<Object> {
    public final int kind;

    public ContentTypeProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind is fixed at construction, so an instance always takes the same branch; codes
        // outside 0 to 3 fall through to Unit.
        switch (this.kind) {
            case 0:
                return new RouletteDetailState();
            case 1:
                // resource id
                return Integer.valueOf(2132018146);
            case 2:
                // resource id
                return Integer.valueOf(2132018329);
            case 3:
                return ContentTypeData.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
