/*
 * Returns a value chosen by the selector fixed at construction: fixed ints for 0, 1, 2 and 4, a
 * ListFactory for 3, and Unit for any other selector, negatives included.
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;

import lists.ListFactory;

import kotlin.Unit;

public final class ColorIdSupplier implements Function0<Object> {
    public final int selector;

    public ColorIdSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return 2132018750;
            case 1: return 2132018837;
            case 2: return 2132019302;
            // A new ListFactory is created on every call, so no instance is shared between calls.
            case 3: return new ListFactory();
            case 4: return 2132019555;
            default: return Unit.INSTANCE;
        }
    }
}
