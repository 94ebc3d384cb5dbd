/*
 * Kotlin function that returns a boxed int resource id for types 0 to 3 and Unit for any other
 * type, so callers must handle both kinds of result.
 */
package app.torvadex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceIdProvider implements Function0 {
    public final int type;

    public ResourceIdProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 3: {
                return 2132019629;
            }
            case 2: {
                return 2132019326;
            }
            case 1: {
                return 2132018333;
            }
            // Case 0 falls out of the switch to the return below.
            case 0: 
        }
        return 2132018309;
    }
}
