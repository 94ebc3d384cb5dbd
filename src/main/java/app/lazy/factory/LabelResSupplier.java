/*
 * A Function0 that returns a fixed integer for type codes 0 to 3 and Unit for any other code,
 * including negatives. Callers need to check that they received an Integer before unboxing it.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LabelResSupplier implements Function0<Object> {
    public final int type;

    public LabelResSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Integer.valueOf(2132018277);
            case 1:
                return Integer.valueOf(2132019184);
            case 2:
                return Integer.valueOf(2132018198);
            case 3:
                return Integer.valueOf(2132019137);
            default:
                return Unit.INSTANCE;
        }
    }
}
