package app.callbacks

import app.rxfunctions.Consumer2
import app.rxfunctions.MapFunction
import app.rxfunctions.Predicate2

/**
 * Adapts a Kotlin function to the consumer, mapping and predicate callbacks.
 * [kind] only tells the call sites apart.
 */
class IndexedFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val delegate: Function1<Any?, Any?>,
) : Consumer2<Any?>, MapFunction<Any, Any?>, Predicate2<Any> {

    /**
     * Mapping returns whatever the delegate returns, unchanged.
     */
    override fun apply(input: Any): Any? {
        return delegate.invoke(input)
    }

    override fun test(input: Any): Boolean {
        // The delegate must return a Boolean. Any other result, or null, makes the cast throw.
        return delegate.invoke(input) as Boolean
    }

    /**
     * The delegate's result is discarded.
     */
    override fun accept(input: Any?) {
        delegate.invoke(input)
    }
}
