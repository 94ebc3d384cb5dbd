package app.dispatch2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Adapter class to bridge Kotlin lambdas with Java functional interfaces.
 * Implements the predicate, function and consumer interfaces; each one forwards its argument to [delegate].
 */
class MultiFunctionAdapter(
    @JvmField val type: Int, // identifies the wrapped lambda
    @JvmField val delegate: (Any?) -> Any?
) : Predicate<Any>, Function<Any, Any>, Consumer<Any> {
    
    /**
     * The result of delegate is cast to Boolean, so a predicate lambda must return a non-null
     * Boolean or this throws ClassCastException or NullPointerException.
     */
    override fun test(t: Any): Boolean = delegate(t) as Boolean
    override fun apply(t: Any): Any = delegate(t) as Any
    /**
     * Whatever delegate returns is dropped, so the same lambda can serve as both a function and a
     * consumer.
     */
    override fun accept(t: Any) { delegate(t) }
}
