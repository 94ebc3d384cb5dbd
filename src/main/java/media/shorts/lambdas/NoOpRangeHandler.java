/*
 * Callback that ignores its input apart from type checks: the first argument is cast to String and
 * the two Floats unboxed, so a null Float throws, then Unit is returned.
 */
package media.shorts.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoOpRangeHandler implements Function3 {
    public NoOpRangeHandler() {
    }

    @Override
    public final Object invoke(Object op, Object opSpeed, Object opTimestampUs) {
        String name = (String) op;
        ((Float) opSpeed).floatValue();
        ((Float) opTimestampUs).floatValue();
        return Unit.INSTANCE;
    }
}
