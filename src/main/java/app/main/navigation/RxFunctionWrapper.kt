/*
 * Adapts one Kotlin function to RxJava's Consumer, Function and Predicate interfaces. accept
 * ignores the result, test casts it to Boolean, and apply casts it based on arity.
 */
package app.main.navigation

import app.model7.LiveState
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class RxFunctionWrapper(
    @JvmField
    val arity: Int,
    val function: kotlin.Function1<Any?, Any?>
) : Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, Predicate<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }

    // arity decides which result type the wrapped function returns
    override fun apply(p0: Any): Any {
        // Arity 4 must yield a LiveState, 17 a SingleSource and 3 a MaybeSource. Any unlisted
        // arity, such as 0, falls through to Boolean, and a result of the wrong type throws
        // ClassCastException.
        when (arity) {
            4 -> return function.invoke(p0) as LiveState
            17 -> return function.invoke(p0) as SingleSource<*>
            3 -> return function.invoke(p0) as MaybeSource<*>
            else -> return function.invoke(p0) as Boolean
        }
    }

    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
