/*
 * Adapts a single Kotlin lambda into an RxJava Predicate, Consumer and Function. Every method
 * calls the delegate exactly once. The kind only chooses which cast, if any, is applied to the
 * delegate's result.
 */
package discover.callbacks

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

internal class FilterWrapper
    (private val kind: Int, private val delegate: (Any?) -> Any?) : Predicate<Any>, Consumer<Any>, Function<Any, Any> {
    // Kinds 4, 7, 9, 10 and unlisted kinds force the result non-null, throwing
    // NullPointerException on null. Kinds 5, 6 and 14 cast to Boolean, CharSequence or String, and
    // throw ClassCastException if the result is another type.
    override fun apply(t: Any): Any {
        when (kind) {
            4 -> return delegate(t)!!
            5 -> return delegate(t) as Boolean
            6 -> return delegate(t) as CharSequence
            7 -> return delegate(t)!!
            9 -> return delegate(t)!!
            10 -> return delegate(t)!!
            14 -> return delegate(t) as String
        }
        return delegate(t)!!
    }

    // For every kind the result is cast to Boolean. A null or non-Boolean result throws instead of
    // being read as false.
    override fun test(t: Any): Boolean {
        when (kind) {
            0 -> return delegate(t) as Boolean
            1 -> return delegate(t) as Boolean
        }
        return delegate(t) as Boolean
    }

    // For every kind, listed or not, the delegate is called for its side effect and its return
    // value is discarded.
    override fun accept(t: Any) {
        when (kind) {
            2 -> {
                delegate(t)
                return
            }
            3 -> {
                delegate(t)
                return
            }
            8 -> {
                delegate(t)
                return
            }
            11 -> {
                delegate(t)
                return
            }
            13 -> {
                delegate(t)
                return
            }
            15 -> {
                delegate(t)
                return
            }
            17 -> {
                delegate(t)
                return
            }
        }
        delegate(t)
    }
}
