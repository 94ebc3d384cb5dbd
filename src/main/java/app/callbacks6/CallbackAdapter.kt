/*
 * Wraps a one-argument Kotlin function so that it can act as either a value-returning function or
 * a result-discarding consumer in the rx-style interfaces. The function is cast to accept and
 * return Any?, so an argument of the wrong type fails inside the function itself, not here.
 */
package app.callbacks6

import android.text.SpannableStringBuilder
import app.rx.functions.Consumer2
import app.rx.functions.Function2
import app.rx.types.AsyncSource
import app.rx.types.ConfigModel

// The opcode selects the result type expected from the wrapped function.
class CallbackAdapter(private val opcode: Int, private val callback: Function1<*,*>): Consumer2<Any?>, Function2<Any, Any?> {
    override fun apply(p0: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        // The function always runs first; only then does the cast check its result. A mismatch
        // throws ClassCastException at this point. Opcodes with no branch of their own expect an
        // Int.
        return when (opcode) {
            1, 2 -> f(p0) as Boolean
            4 -> f(p0) as SpannableStringBuilder
            5 -> f(p0) as AsyncSource<*>
            9, 10, 12, 16 -> f(p0) as List<*>
            11, 14, 17 -> f(p0) as ConfigModel
            13 -> f(p0) as String
            else -> f(p0) as Int
        }
    }

    override fun accept(p0: Any?) {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        // Every branch makes the same call and ignores the result, so the opcode does not change
        // what accept does.
        when (opcode) {
            0->f(p0)
            3->f(p0)
            6, 7, 8->f(p0)
            else->f(p0)
        }
    }
}
