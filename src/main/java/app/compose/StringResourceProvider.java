/*
 * Zero-argument function keyed by id: ids 1, 2 and 3 each return their own fixed boxed Integer,
 * while 0, 4 and any other id return Unit. Callers must therefore check the result type.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringResourceProvider implements Function0 {
    public final int id;

    public StringResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return 2132019391;
            case 2:
                return 2132018144;
            case 3:
                return 2132017156;
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
