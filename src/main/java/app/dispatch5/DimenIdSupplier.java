/*
 * Maps the selector fixed at construction to a constant: fixed ints for 0 to 5, Unit for 6, and
 * the default int for any other selector, negatives included.
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DimenIdSupplier implements Function0<Object> {
    public final int selector;

    public DimenIdSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return 2132017254;
            case 1: return 2132018772;
            // This constant is the same one ColorIdSupplier returns for selector 0.
            case 2: return 2132018750;
            case 3: return 2132019525;
            case 4: return 2132019666;
            case 5: return 2132019131;
            case 6: return Unit.INSTANCE;
            default: return 2132019435;
        }
    }
}
