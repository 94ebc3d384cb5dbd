/*
 * Adapts a Kotlin one-argument function to java.util.function.Function, returning its result cast
 * to ContentKeyWithCover.
 */
package app.feed3;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;
import shopping.ContentKeyWithCoverMapper;
import show.grip.domain.model.ContentKeyWithCover;

public final class ContentKeyMapper implements Function {
    public final Function1 mapper;

    public ContentKeyMapper(ContentKeyWithCoverMapper function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object t) {
        // A null result passes the cast; any other type throws ClassCastException.
        return (ContentKeyWithCover) this.mapper.invoke(t);
    }
}
