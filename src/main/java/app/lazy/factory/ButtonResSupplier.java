/*
 * A Function0 that returns one of three fixed integer identifiers for type codes 0 to 2, and Unit
 * for any other code. Callers must therefore check the result type before treating it as an int.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ButtonResSupplier implements Function0<Object> {
    public final int type;

    public ButtonResSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Integer.valueOf(2132018977);
            case 1:
                return Integer.valueOf(2132019141);
            case 2:
                return Integer.valueOf(2132018100);
            default:
                return Unit.INSTANCE;
        }
    }
}
