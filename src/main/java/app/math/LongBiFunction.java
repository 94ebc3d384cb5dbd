/*
 * Adapts a Kotlin two-argument function, supplied as a DurationAdder, to
 * java.util.function.BiFunction, casting every result to Long on each apply.
 */
package app.math;

import kotlin.jvm.functions.Function2;

import java.util.function.BiFunction;

public final class LongBiFunction implements BiFunction {
    public final Function2 function;

    public LongBiFunction(DurationAdder function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return (Long) function.invoke(first, second);
    }
}
