/*
 * Lets one Kotlin function act as an Rx consumer, mapper or predicate, and which interface the
 * caller invokes decides which method runs.
 */
package ui.widget

import app.main.navigation.LoadMoreType
import java.util.Optional

// Forwards Rx callbacks to [func]; [kind] tells which call site built the adapter.
class LambdaAdapter(val kind: Int, val func: (Any) -> Any) : Py.q_2<Any>, Py.o_2<Any, Any>, Py.g_2<Any> {
    /**
     * Every kind takes the same path: func runs and its result is dropped.
     */
    override fun accept(value: Any) {
        when (kind) {
            3 -> func(value)
            8 -> func(value)
            12 ->
                func(value)
            14 -> func(value)
            else -> {
                func(value)
            }
        }
    }

    /**
     * Each branch returns func's result unchanged. The cast only asserts the type expected for
     * that kind and throws ClassCastException on a mismatch; unlisted kinds expect a Jy.f_2.
     */
    override fun apply(value: Any): Any  {
        return when (kind) {
            1 -> func(value) as LoadMoreType
            5 -> func(value) as sF.a_2<*>
            6 -> func(value) as Optional<*>
            7 -> func(value) as Jy.p_2<*>
            9 -> func(value) as Boolean
            10 -> func(value) as Jy.E_2
            11 -> func(value) as Boolean
            13 -> func(value) as Boolean
            else -> func(value) as Jy.f_2<*>
        }
    }

    /**
     * For every kind, func must return a Boolean.
     */
    override fun test(value: Any): Boolean =
        when (kind) {
            0 -> func(value) as Boolean
            2 -> func(value) as Boolean
            else -> func(value) as Boolean
        }
}
