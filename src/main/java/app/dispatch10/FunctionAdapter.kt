/*
 * Lets one Kotlin single-argument function be handed to RxJava wherever a Function, Consumer or
 * Predicate is expected. Each of the three interface methods calls the delegate exactly once with
 * the incoming value. They differ only in what happens to the result: apply casts it, test casts
 * it to Boolean, and accept discards it. The kind is fixed at construction and is the only state,
 * so one instance can serve all three roles, but only apply's behaviour depends on it.
 */
package app.dispatch10

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher

import android.net.Uri
import app.model7.GalnoTo

// Adapts a single-argument function to the function, consumer and predicate interfaces; [kind] tells the uses apart.
class FunctionAdapter(
    val kind: Int,
    val delegate: Function1<Any?, Any?>
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    /**
     * Casts the delegate's result to the type each kind expects, so a delegate returning anything
     * else throws ClassCastException. Kinds not listed expect Publisher<Boolean>.
     */
    override fun apply(p0: Any): Any {
        // Kinds 7, 14 and 26 share the String cast. The generic casts check only the outer class
        // at runtime because type arguments are erased, so kind 11 accepts any Pair and the
        // fallback accepts any Publisher whatever its element type.
        when (kind) {
            0 -> {
                return delegate.invoke(p0) as Uri
            }
            5 -> {
                return delegate.invoke(p0) as Long
            }
            7 -> {
                return delegate.invoke(p0) as String
            }
            11 -> {
                return delegate.invoke(p0) as Pair<String, Long>
            }
            12 -> {
                return delegate.invoke(p0) as SingleSource<*>
            }
            14 -> {
                return delegate.invoke(p0) as String
            }
            20 -> {
                return delegate.invoke(p0) as ObservableSource<*>
            }
            26 -> {
                return delegate.invoke(p0) as String
            }
            27 -> {
                return delegate.invoke(p0) as CompletableSource
            }
            else -> {
                return delegate.invoke(p0) as Publisher<Boolean>
            }
        }
    }

    /**
     * Every branch performs the same Boolean cast, so the kind does not change the outcome here. A
     * null or non-Boolean delegate result throws rather than counting as false.
     */
    override fun test(p0: Any): Boolean {
        when (kind) {
            3 -> {
                return delegate.invoke(p0) as Boolean
            }
            21 -> {
                return delegate.invoke(p0) as Boolean
            }
            else -> {
                return delegate.invoke(p0) as Boolean
            }
        }
    }

    /**
     * The delegate's return value is dropped in every branch, so the kind only chooses between
     * identical calls. Any exception the delegate throws reaches the caller of accept unchanged.
     */
    override fun accept(p0: Any) {
        when (kind) {
            1 -> {
                delegate.invoke(p0)

            }
            2 -> {
                delegate.invoke(p0)

            }
            4 -> {
                delegate.invoke(p0)

            }
            6 -> {
                delegate.invoke(p0)

            }
            8 -> {
                delegate.invoke(p0)

            }
            9 -> {
                delegate.invoke(p0)

            }
            10 -> {
                delegate.invoke(p0)

            }
            13 -> {
                delegate.invoke(p0)

            }
            15 -> {
                delegate.invoke(p0)

            }
            16 -> {
                delegate.invoke(p0)

            }
            17 -> {
                delegate.invoke(p0)

            }
            18 -> {
                delegate.invoke(p0)

            }
            19 -> {
                delegate.invoke(p0)

            }
            23 -> {
                delegate.invoke(p0)

            }
            24 -> {
                delegate.invoke(p0)

            }
            25 -> {
                delegate.invoke(p0)

            }
            else -> {
                delegate.invoke(p0)

            }
        }
    }
}
