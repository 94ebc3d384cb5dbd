package app.live.product;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 selected by id; only id 3 gives a value, every other id returns Unit.INSTANCE.
 */
public final class FlagResourceProvider implements Function0 {
    public final int id;

    public FlagResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Integer.valueOf(2132019788);
            default:
                return Unit.INSTANCE;
        }
    }
}
