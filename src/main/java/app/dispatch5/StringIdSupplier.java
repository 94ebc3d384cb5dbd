/*
 * Returns a constant chosen by the selector fixed at construction: fixed ints for 0, 1 and 2, Unit
 * for 3, and the default int for any other selector.
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StringIdSupplier implements Function0<Object> {
    public final int selector;

    public StringIdSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return 2132019807;
            case 1: return 2132018928;
            case 2: return 2132018197;
            case 3: return Unit.INSTANCE;
            default: return 2132019458;
        }
    }
}
