package app.live.product;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 selected by id; ids 4 and above, or negative, return the default boxed int.
 */
public final class DimenResourceProvider implements Function0 {
    public final int id;

    public DimenResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Integer.valueOf(2132018323);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Integer.valueOf(2132018437);
        }
    }
}
