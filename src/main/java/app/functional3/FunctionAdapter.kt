/*
 * Wraps one lambda so it can serve as a Function, Consumer, Action1 or Predicate. kind decides how
 * apply casts the lambda's result and whether accept trims its argument first.
 */
package app.functional3

import Jy.E_2
import Jy.w_2
import rx.functions.Action1
import functions.Consumer
import functions.Function
import functions.Predicate
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.selector.a

class FunctionAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Function<Any?, Any>, Consumer<Any?>, Action1<Any?>, Predicate<Any> {
    /**
     * Each kind casts the lambda's result to its own type, so a result of the wrong type fails
     * with ClassCastException here.
     */
    override fun apply(t: Any?): Any {
        return when (kind) {
            0 -> function(t) as E_2
            6 -> function(t) as Boolean
            9 -> function(t) as String
            10 -> function(t) as CharSequence
            14 -> function(t) as String
            15 -> function(t) as w_2
            16 -> function(t) as String
            18 -> function(t) as E_2
            else -> function(t) as String
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            1, 3, 4, 5, 7, 11, 13 -> function(t)
            // Kind 12 passes the argument trimmed and needs a CharSequence; any other argument
            // fails the cast.
            12 -> function((t as CharSequence).trim())
            else -> function(t)
        }
    }

    override fun call(t: Any?) {
        a(function, t as Channel)
    }

    /**
     * The lambda must return a non-null Boolean, or the cast throws.
     */
    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }
}
