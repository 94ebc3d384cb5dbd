/*
 * Lets one Kotlin function act as an RxJava Consumer, Function or Predicate, so the same wrapped
 * lambda fits wherever RxJava expects any of the three. accept discards the result. apply and test
 * cast the result to the type the kind expects, so a mismatched result throws ClassCastException
 * at the call.
 */
package app.dispatch2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Adapts a Kotlin function to the consumer, function and predicate callbacks; [kind] selects the case. */
class LambdaAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {
    /**
     * Every case, including else, makes the same call, so the kind only matters to apply and
     * test.
     */
    override fun accept(value: Any) {
        when (kind) {
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            7 -> function.invoke(value)
            11 -> function.invoke(value)
            15 -> function.invoke(value)
            16 -> function.invoke(value)
            22 -> function.invoke(value)
            26 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Kind 14 requires a Long, for example: 5L passes, while a String throws. Kinds without a cast
     * pass the result through, but the final as Any rejects null.
     */
    override fun apply(t: Any): Any = when (kind) {
        0 -> function.invoke(t) as kotlin.Boolean
        4 -> function.invoke(t)
        5 -> function.invoke(t) as kotlin.String
        6 -> function.invoke(t)
        8 -> function.invoke(t) as kotlin.String
        10 -> function.invoke(t)
        12 -> function.invoke(t) as kotlin.collections.Set<*>
        13 -> function.invoke(t)
        14 -> function.invoke(t) as kotlin.Long
        17 -> function.invoke(t) as kotlin.CharSequence
        18 -> function.invoke(t) as kotlin.String
        19 -> function.invoke(t) as kotlin.collections.List<*>
        20 -> function.invoke(t) as kotlin.Long
        21 -> function.invoke(t) as kotlin.Boolean
        25 -> function.invoke(t) as kotlin.collections.List<*>
        else -> function.invoke(t)
    } as Any

    /**
     * Every kind requires a non-null Boolean result; the listed kinds only change which branch is
     * taken.
     */
    override fun test(o: Any): Boolean = when (kind) {
        9 -> function.invoke(o) as kotlin.Boolean
        23 -> function.invoke(o) as kotlin.Boolean
        24 -> function.invoke(o) as kotlin.Boolean
        else -> function.invoke(o) as kotlin.Boolean
    }
}
