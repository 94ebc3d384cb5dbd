/*
 * Shared singleton lambda that emits nothing; it reads only the low two bits of the changed flags
 * and may skip the group.
 */
package app.ui.lambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import w0.k_2;

public final class ComposableLambdaA implements Function2 {
    public static final ComposableLambdaA INSTANCE = new ComposableLambdaA();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        Number number = (Number) changedArg;
        // For example, changed 6 gives 6 & 3 = 2, so D runs when i() is true; changed 3 gives 3,
        // so nothing runs.
        int changed = number.intValue();
        // Empty content: only skips the group when the composer allows it.
        if ((changed & 3) == 2 && composer.i()) {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
