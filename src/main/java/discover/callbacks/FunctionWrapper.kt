/*
 * Wraps a non-null Kotlin lambda as an RxJava Function and Consumer. The kind chooses how apply
 * casts the delegate's result. accept ignores the kind entirely.
 */
package discover.callbacks

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class FunctionWrapper
internal constructor(private val kind: Int, private val delegate: (Any) -> Any) : Function<Any, Any>, Consumer<Any> {
    // Kinds 1, 2, 4 and 6 return the result unchanged. The other listed kinds cast to Boolean, Int
    // or Long. For example, kind 7 with a delegate returning 5 yields 5.
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> return delegate(t) as Boolean
            1 -> return delegate(t)
            2 -> return delegate(t)
            4 -> return delegate(t)
            6 -> return delegate(t)
            7 -> return delegate(t) as Int
            9 -> return delegate(t) as Boolean
            13 -> return delegate(t) as Boolean
            15 -> return delegate(t) as Long
            16 -> return delegate(t) as Long
            17 -> return delegate(t) as Boolean
        }
        // Any kind not listed above, such as 3 or 5, reaches this cast. It throws
        // ClassCastException unless the delegate returned an Optional.
        return delegate(t) as Optional<*>
    }

    // For every kind the delegate runs once and its return value is discarded.
    override fun accept(t: Any) {
        when (kind) {
            3 -> {
                delegate(t)
                return
            }
            5 -> {
                delegate(t)
                return
            }
            8 -> {
                delegate(t)
                return
            }
            10 -> {
                delegate(t)
                return
            }
            11 -> {
                delegate(t)
                return
            }
            12 -> {
                delegate(t)
                return
            }
            14 -> {
                delegate(t)
                return
            }
        }
        delegate(t)
    }
}
