/*
 * Wraps one lambda as both an RxJava Consumer and Function; as a Consumer, every kind calls it and
 * drops the result.
 */
package app.galnoto.viewmodel

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ForwardingAdapter(val kind: Int, val function: (Any) -> Any?) : Function<Any, Any>, Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            2 -> function(t)
            3 -> function(t)
            else -> function(t)
        }
    }

    /**
     * Kind 0 expects a Boolean result, any other kind a Float; a mismatch throws
     * ClassCastException.
     */
    override fun apply(t: Any): Any = when (kind) {
        0 -> function(t) as Boolean
        else -> function(t) as Float
    }
}
