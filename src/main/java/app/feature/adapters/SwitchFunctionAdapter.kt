/*
 * Adapts one Kotlin function to RxJava's Consumer, Function and Predicate, so the same delegate
 * can back a side effect, a mapping or a filter. Each branch in every when, else included, calls
 * delegate with the value unchanged, so kind picks no different path.
 */
package app.feature.adapters

import kotlin.jvm.functions.Function1 as UnaryFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Exposes one function as consumer, mapper and predicate; [kind] tells the call sites apart. */
class SwitchFunctionAdapter(
    val kind: Int,
    val delegate: UnaryFunction<Any?, Any?>
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {
    /**
     * Calls delegate and discards its result, and null input is accepted.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            6 -> delegate.invoke(value)
            10 -> delegate.invoke(value)
            11 -> delegate.invoke(value)
            13 -> delegate.invoke(value)
            18 -> delegate.invoke(value)
            23 -> delegate.invoke(value)
            24 -> delegate.invoke(value)
            26 -> delegate.invoke(value)
            else -> delegate.invoke(value)
        }
    }

    /**
     * Passes delegate's result back unchanged as the mapped value.
     */
    override fun apply(value: Any): Any? = when (kind) {
        1 -> delegate.invoke(value)
        3 -> delegate.invoke(value)
        4 -> delegate.invoke(value)
        5 -> delegate.invoke(value)
        7 -> delegate.invoke(value)
        8 -> delegate.invoke(value)
        9 -> delegate.invoke(value)
        12 -> delegate.invoke(value)
        14 -> delegate.invoke(value)
        15 -> delegate.invoke(value)
        16 -> delegate.invoke(value)
        17 -> delegate.invoke(value)
        20 -> delegate.invoke(value)
        21 -> delegate.invoke(value)
        22 -> delegate.invoke(value)
        27 -> delegate.invoke(value)
        else -> delegate.invoke(value)
    }

    /**
     * The delegate must return a Boolean here: a null or any other result makes the cast throw
     * instead of yielding false.
     */
    override fun test(value: Any): Boolean = when (kind) {
        2 -> delegate.invoke(value) as Boolean
        19 -> delegate.invoke(value) as Boolean
        else -> delegate.invoke(value) as Boolean
    }
}
