/*
 * Wraps a Kotlin function so RxJava can call it as a Function, Consumer or Predicate. accept
 * discards the result, apply casts it according to kind, and test casts it to Boolean for every
 * kind.
 */
package app.dispatch2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Adapts a Kotlin function to the function, consumer and predicate callbacks; [kind] selects the case. */
class MappingAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {
    /**
     * The function's result is discarded, and every kind makes the same call.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            5 -> function.invoke(value)
            10 -> function.invoke(value)
            11 -> function.invoke(value)
            14 -> function.invoke(value)
            15 -> function.invoke(value)
            18 -> function.invoke(value)
            20 -> function.invoke(value)
            22 -> function.invoke(value)
            24 -> function.invoke(value)
            25 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Unlisted kinds fall to else, which requires a Long rather than passing the result through.
     * Kind 30 returning a String, for example, throws ClassCastException.
     */
    override fun apply(t: Any): Any = when (kind) {
        2 -> function.invoke(t)
        3 -> function.invoke(t) as kotlin.String
        4 -> function.invoke(t)
        6 -> function.invoke(t) as kotlin.String
        7 -> function.invoke(t)
        8 -> function.invoke(t) as kotlin.Boolean
        9 -> function.invoke(t) as kotlin.Boolean
        12 -> function.invoke(t) as kotlin.String
        13 -> function.invoke(t) as kotlin.String
        17 -> function.invoke(t) as kotlin.Boolean
        19 -> function.invoke(t) as kotlin.Long
        21 -> function.invoke(t)
        23 -> function.invoke(t)
        26 -> function.invoke(t)
        28 -> function.invoke(t) as kotlin.String
        else -> function.invoke(t) as kotlin.Long
    } as Any

    /**
     * A null or non-Boolean result throws, so the function must return true or false for every
     * element tested.
     */
    override fun test(p0: Any): Boolean = function.invoke(p0) as Boolean
}
