package app.callbacks

import Py.g_2
import Py.o_2
import Py.q_2

/**
 * Adapts a function to the consumer, predicate and mapping callbacks.
 */
class DelegatingFunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, *>,
) : g_2<Any?>, q_2<Any>, o_2<Any, Any?> {

    /**
     * The function must return a Boolean here, or the cast throws.
     */
    override fun test(t: Any): Boolean =
        function.invoke(t) as Boolean

    /**
     * The function's result is dropped.
     */
    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(t: Any): Any? =
        function.invoke(t)
}
