/*
 * Wraps one Kotlin function so it can be passed wherever RxJava expects a Function or a Consumer.
 * For every value of kind, both apply and accept forward the value to the wrapped function. apply
 * returns the function's result, while accept drops it.
 */
package app.feed3

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

// Adapts a Kotlin function to RxJava's Function and Consumer; kind tells the call sites apart.
class FunctionAdapter(
    val kind: Int,
    val function: Function1<Any, Any>
) : Function<Any, Any>, Consumer<Any> {

    /**
     * Every branch, else included, calls the wrapped function once with the value and returns its
     * result, so kind 5 and kind 99 both yield function(value).
     */
    override fun apply(value: Any): Any = when (kind) {
        0 -> function.invoke(value)
        1 -> function.invoke(value)
        2 -> function.invoke(value)
        3 -> function.invoke(value)
        4 -> function.invoke(value)
        5 -> function.invoke(value)
        6 -> function.invoke(value)
        7 -> function.invoke(value)
        8 -> function.invoke(value)
        9 -> function.invoke(value)
        10 -> function.invoke(value)
        11 -> function.invoke(value)
        12 -> function.invoke(value)
        13 -> function.invoke(value)
        14 -> function.invoke(value)
        15 -> function.invoke(value)
        16 -> function.invoke(value)
        17 -> function.invoke(value)
        18 -> function.invoke(value)
        19 -> function.invoke(value)
        20 -> function.invoke(value)
        21 -> function.invoke(value)
        22 -> function.invoke(value)
        23 -> function.invoke(value)
        24 -> function.invoke(value)
        25 -> function.invoke(value)
        26 -> function.invoke(value)
        27 -> function.invoke(value)
        28 -> function.invoke(value)
        else -> function.invoke(value)
    }

    /**
     * The listed kinds and else all invoke the function once with the value, and the result is
     * discarded because Consumer returns nothing.
     */
    override fun accept(value: Any) {
        when (kind) {
            11 -> function.invoke(value)
            14 -> function.invoke(value)
            17 -> function.invoke(value)
            18 -> function.invoke(value)
            20 -> function.invoke(value)
            22 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
