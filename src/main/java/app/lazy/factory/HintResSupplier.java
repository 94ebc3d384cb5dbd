/*
 * A Function0 that maps type codes 0, 1 and 3 to fixed integers, and code 2 and every other code
 * to Unit. The interface is raw Function0, so the result is a plain Object that callers must test
 * before unboxing.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HintResSupplier implements Function0 {
    public final int type;

    public HintResSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Integer.valueOf(2132018278);
            case 1:
                return Integer.valueOf(2132019542);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Integer.valueOf(2132019136);
            default:
                return Unit.INSTANCE;
        }
    }
}
