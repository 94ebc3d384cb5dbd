/*
 * Zero-argument function that returns Unit for ids 0 and 1, and the same fixed boxed Integer for
 * every other id.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceIdProvider implements Function0 {
    public final int id;

    public ResourceIdProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return 2132017730;
        }
    }
}
