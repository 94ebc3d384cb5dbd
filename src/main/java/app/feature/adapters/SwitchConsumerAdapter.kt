/*
 * Wraps one Kotlin function so RxJava can use it either as a Consumer or as a Function, and both
 * forward straight to delegate. Every branch of both when blocks, else included, makes the same
 * call, so kind only labels the instance and never changes what runs.
 */
package app.feature.adapters

import kotlin.jvm.functions.Function1 as UnaryFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/** Exposes one function as consumer and mapper; [kind] tells the call sites apart. */
class SwitchConsumerAdapter(
    val kind: Int,
    val delegate: UnaryFunction<Any?, Any?>
) : Consumer<Any?>, Function<Any, Any?> {
    /**
     * Invokes delegate for its side effect and drops the return value; value may be null here, as
     * Consumer allows.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            2 -> delegate.invoke(value)
            3 -> delegate.invoke(value)
            4 -> delegate.invoke(value)
            5 -> delegate.invoke(value)
            6 -> delegate.invoke(value)
            7 -> delegate.invoke(value)
            8 -> delegate.invoke(value)
            12 -> delegate.invoke(value)
            14 -> delegate.invoke(value)
            18 -> delegate.invoke(value)
            19 -> delegate.invoke(value)
            20 -> delegate.invoke(value)
            24 -> delegate.invoke(value)
            27 -> delegate.invoke(value)
            else -> delegate.invoke(value)
        }
    }

    /**
     * Returns whatever delegate yields, so a delegate that doubles an Int turns 4 into 8; value is
     * typed non-null.
     */
    override fun apply(value: Any): Any? = when (kind) {
        1 -> delegate.invoke(value)
        9 -> delegate.invoke(value)
        10 -> delegate.invoke(value)
        11 -> delegate.invoke(value)
        13 -> delegate.invoke(value)
        15 -> delegate.invoke(value)
        16 -> delegate.invoke(value)
        17 -> delegate.invoke(value)
        21 -> delegate.invoke(value)
        22 -> delegate.invoke(value)
        23 -> delegate.invoke(value)
        25 -> delegate.invoke(value)
        26 -> delegate.invoke(value)
        else -> delegate.invoke(value)
    }
}
