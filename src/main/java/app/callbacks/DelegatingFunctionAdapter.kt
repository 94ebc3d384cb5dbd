/*
 * Wraps one Kotlin function so it can act as an RxJava consumer, predicate or mapper, with each
 * callback passing its argument straight to that function.
 */
package app.callbacks

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Adapts a function to the consumer, predicate and mapping callbacks.
 */
class DelegatingFunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, *>,
) : Consumer<Any>, Predicate<Any>, Function<Any, Any> {

    /**
     * A non-Boolean or null result throws on the cast.
     */
    override fun test(t: Any): Boolean =
        function.invoke(t) as Boolean

    override fun accept(t: Any) {
        function.invoke(t)
    }

    override fun apply(t: Any): Any =
        function.invoke(t) as Any
}
