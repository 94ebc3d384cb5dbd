/*
 * Lets one lambda serve as an RxJava Consumer, a Predicate2 and a Function at once.
 */
package app.mycontents

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import filter2.Predicate2
import reactive.ImageLoadResult

// Wraps a function as consumer, predicate or mapper; [kind] selects the result cast.
class ConsumerAdapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Predicate2<Any>, Function<Any, Any> {

    /**
     * Every kind branch makes the same call, and the result is dropped.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> function(obj)
            1 -> function(obj)
            2 -> function(obj)
            else -> function(obj)
        }
    }

    override fun apply(p0: Any): Any {
        return when (kind) {
            // Kind 4 expects an ImageLoadResult, kinds 5 and 6 a Boolean, and any other kind an
            // Int; any other result fails the cast.
            4 -> function(p0) as ImageLoadResult
            5 -> function(p0) as Boolean
            6 -> function(p0) as Boolean
            else -> function(p0) as Int
        }
    }

    override fun test(p0: Any): Boolean = function(p0) as Boolean
}
