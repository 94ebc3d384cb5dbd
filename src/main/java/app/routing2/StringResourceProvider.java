package app.routing2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Provider selected by id; ids 0 to 2 give boxed ints, all others give Unit.INSTANCE.
 */
public final class StringResourceProvider implements Function0 {
    public final int id;

    public StringResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Integer.valueOf(2132018359);
            case 1:
                return Integer.valueOf(2132019634);
            case 2:
                return Integer.valueOf(2132018202);
            default:
                return Unit.INSTANCE;
        }
    }
}
