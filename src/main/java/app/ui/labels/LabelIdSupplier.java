/*
 * Returns a value chosen by the selector fixed at construction: Unit for 0, 1 and 4, fixed ints
 * for 2 and 3, and the default int for any other selector, negatives included.
 */
package app.ui.labels;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LabelIdSupplier implements Function0<Object> {
    public final int selector;

    public LabelIdSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return 2132018324;
            case 3: return 2132017157;
            case 4: return Unit.INSTANCE;
            default: return 2132017674;
        }
    }
}
