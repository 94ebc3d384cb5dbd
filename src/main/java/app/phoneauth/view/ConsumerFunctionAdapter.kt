/*
 * Lets one lambda serve as both an RxJava Consumer and a Function, where accept invokes it for
 * every kind.
 */
package app.phoneauth.view

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class ConsumerFunctionAdapter(private val kind: Int, private val invoke: (Any?) -> Any?) : Consumer<Any?>, Function<Any, Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            1 -> invoke(t)
            2 -> invoke(t)
            3 -> invoke(t)
            else -> invoke(t)
        }
    }

    override fun apply(t: Any): Any? {
        return when (kind) {
            // Kind 0 casts the result to Boolean, and any other kind casts it to String. A
            // mismatched result throws ClassCastException.
            0 -> invoke(t) as Boolean
            else -> invoke(t) as String
        }
    }
}
