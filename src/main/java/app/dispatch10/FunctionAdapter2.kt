/*
 * Adapts an untyped Kotlin function to RxJava's Predicate, Function and Consumer interfaces, so
 * one instance can be passed wherever any of the three is expected. Each interface method calls
 * the wrapped function with its input. kind only selects the type the result is cast to, or, for
 * accept, nothing at all.
 */
package app.dispatch10

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import org.reactivestreams.Publisher

import app.galnoto.log.LogEntry
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import android.graphics.drawable.Drawable

class FunctionAdapter2(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?,
) : Predicate<Any>, Function<Any, Any>, Consumer<Any?> {
    /**
     * Every kind casts the function's result to Boolean, so a non-Boolean result throws.
     */
    override fun test(p0: Any): Boolean {
        return when (kind) {
            2 -> (function(p0) as Boolean)
            else -> (function(p0) as Boolean)
        }
    }

    /**
     * The cast type follows kind, and a kind not listed expects an Int. A result of the wrong type
     * throws a ClassCastException.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> (function(p0) as SingleSource<*>)
            5 -> (function(p0) as Float)
            7 -> (function(p0) as String)
            9 -> (function(p0) as CompletableSource)
            10 -> (function(p0) as String)
            11 -> (function(p0) as Publisher<*>)
            12 -> (function(p0) as LogEntry.PrompterMode)
            13 -> (function(p0) as Boolean)
            15 -> (function(p0) as SingleSource<*>)
            16 -> (function(p0) as String)
            18 -> (function(p0) as Drawable)
            20 -> (function(p0) as Publisher<*>)
            21 -> (function(p0) as Publisher<*>)
            22 -> (function(p0) as CompletableSource)
            24 -> (function(p0) as Boolean)
            26 -> (function(p0) as Drawable)
            27 -> (function(p0) as Long)
            else -> (function(p0) as Int)
        }
    }

    /**
     * Every kind calls the function the same way and discards its result.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            1 -> function(p0)
            3 -> function(p0)
            4 -> function(p0)
            6 -> function(p0)
            8 -> function(p0)
            14 -> function(p0)
            17 -> function(p0)
            23 -> function(p0)
            25 -> function(p0)
            else -> function(p0)
        }
    }
}
