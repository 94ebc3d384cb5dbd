/*
 * Adapts a one-argument Kotlin function to three rx-style roles: a predicate, a mapping function
 * and a consumer. test requires a Boolean result. apply uses the opcode to choose the cast for the
 * result, with Int as the default. accept passes the argument through unchanged, except for opcode
 * 6, which unwraps a selection event.
 */
package app.consumer

import app.main.navigation.LoadMoreType
import app.rx.functions.Consumer2
import app.rx.functions.Function2
import app.rx.functions.Predicate2
import app.rx.types.AsyncSource
import selection.SelectionEvent
import java.util.Optional

class PredicateFunctionAdapter(private val opcode: Int, private val callback: Function1<*, *>) :
    Function2<Any, Any?>, Consumer2<Any?>, Predicate2<Any?> {
    override fun test(p0: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        return f(p0) as Boolean
    }

    override fun apply(p0: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        return when(opcode) {
            0, 3, 9, 12 -> f(p0) as String
            1 -> f(p0) as Optional<*>
            4 -> f(p0) as CharSequence
            5 -> f(p0) as List<*>
            7 -> f(p0) as LoadMoreType
            14 -> f(p0) as AsyncSource<*>
            else -> f(p0) as Int
        }
    }

    override fun accept(p0: Any?) {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        when(opcode) {
            // Only the event's position reaches the function, so for this opcode the argument must
            // be a SelectionEvent or the cast throws.
            6 -> f((p0 as SelectionEvent).position)
            else -> f(p0)
        }
    }
}
