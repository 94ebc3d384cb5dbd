/*
 * A Function0 that returns one of five fixed integers chosen by type code. Codes 0 to 3 each
 * select their own value, and every other code, including negatives, returns the last one. It
 * never returns Unit.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

public final class DialogResSupplier implements Function0<Object> {
    public final int type;

    public DialogResSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Integer.valueOf(2132017734);
            case 1:
                return Integer.valueOf(2132019138);
            case 2:
                return Integer.valueOf(2132017616);
            case 3:
                return Integer.valueOf(2132018905);
            default:
                return Integer.valueOf(2132017809);
        }
    }
}
