package app.live.product;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose every id yields Unit.INSTANCE, including ids outside the switch.
 */
public final class EmptyProvider implements Function0 {
    public final int id;

    public EmptyProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same value, so the id has no effect on the result.
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
