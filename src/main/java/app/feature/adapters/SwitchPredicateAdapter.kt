/*
 * Wraps one Kotlin function as a Consumer, Function and Predicate: accept runs delegate and
 * ignores the result, apply returns it, and test reads it as a Boolean. Across both when blocks
 * every listed kind and else run the identical call, so behaviour does not depend on kind.
 */
package app.feature.adapters

import kotlin.jvm.functions.Function1 as UnaryFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Exposes one function as consumer, mapper and predicate; [kind] tells the call sites apart. */
class SwitchPredicateAdapter(
    val kind: Int,
    val delegate: UnaryFunction<Any?, Any?>
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {
    /**
     * The return value of delegate is thrown away, and the input may be null.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            2 -> delegate.invoke(value)
            3 -> delegate.invoke(value)
            5 -> delegate.invoke(value)
            7 -> delegate.invoke(value)
            8 -> delegate.invoke(value)
            10 -> delegate.invoke(value)
            11 -> delegate.invoke(value)
            12 -> delegate.invoke(value)
            13 -> delegate.invoke(value)
            14 -> delegate.invoke(value)
            15 -> delegate.invoke(value)
            16 -> delegate.invoke(value)
            17 -> delegate.invoke(value)
            20 -> delegate.invoke(value)
            23 -> delegate.invoke(value)
            else -> delegate.invoke(value)
        }
    }

    /**
     * The result of delegate becomes the mapped output, whatever kind holds.
     */
    override fun apply(value: Any): Any? = when (kind) {
        1 -> delegate.invoke(value)
        4 -> delegate.invoke(value)
        9 -> delegate.invoke(value)
        18 -> delegate.invoke(value)
        19 -> delegate.invoke(value)
        21 -> delegate.invoke(value)
        22 -> delegate.invoke(value)
        24 -> delegate.invoke(value)
        25 -> delegate.invoke(value)
        26 -> delegate.invoke(value)
        27 -> delegate.invoke(value)
        else -> delegate.invoke(value)
    }

    /**
     * Unlike the other two methods this one has no when; a delegate returning null or a
     * non-Boolean makes the cast throw.
     */
    override fun test(value: Any): Boolean = delegate.invoke(value) as Boolean
}
