/*
 * A Function0 that returns a fixed integer for selectors 2 and 4, and Unit for 0, 1, 3 and any
 * other selector. The integers are autoboxed to Integer, so callers must check the type before
 * unboxing.
 */
package app.resource;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResourceProvider implements Function0 {
    public final int selector;

    public ResourceProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return 2132019344;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return 2132019790;
            default:
                return Unit.INSTANCE;
        }
    }
}
