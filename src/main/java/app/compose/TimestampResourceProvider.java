/*
 * Returns Unit for id 0 and a fixed Integer for id 1. Id 2 gives the current wall-clock time as a
 * boxed Long, and any other id gives another fixed Integer.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimestampResourceProvider implements Function0 {
    public final int id;

    public TimestampResourceProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return 2132019808;
            case 2:
                return System.currentTimeMillis();
            default:
                return 2132018736;
        }
    }
}
