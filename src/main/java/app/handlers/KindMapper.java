/*
 * Adapts a Kotlin Function1 to java.util.function.Function. apply returns the mapper's result cast
 * to Lut when kind is 0, and to RandomEventAppearView.Event for any other kind; a result of
 * another type throws ClassCastException.
 */
package app.handlers;

import image.filter.Lut;
import kotlin.jvm.functions.Function1;
import show.grip.presentation.shared.view.RandomEventAppearView;

import java.util.function.Function;

public final class KindMapper implements Function {
    public final int kind;
    public final Function1 mapper;

    public KindMapper(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object p1) {
        switch (this.kind) {
            case 0:
                return (Lut)this.mapper.invoke(p1);
            default:
                return (RandomEventAppearView.Event)this.mapper.invoke(p1);
        }
    }
}
