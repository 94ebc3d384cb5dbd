package app.dispatch2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Adapter class to bridge Kotlin lambdas with Java functional interfaces.
 * Implements the function and consumer interfaces; each one forwards its argument to [delegate].
 */
class ConsumerFunctionAdapter(
    @JvmField val type: Int, // identifies the wrapped lambda
    @JvmField val delegate: (Any?) -> Any?
) : Function<Any, Any>, Consumer<Any> {

    override fun apply(t: Any): Any = delegate(t) as Any
    /**
     * The result of delegate is discarded; only its side effect matters when the adapter is used
     * as a consumer.
     */
    override fun accept(t: Any) { delegate(t) }
}
