/*
 * Adapts a one-argument Kotlin function to three rx-style roles: a mapping function, a consumer
 * and a predicate. apply uses the opcode to choose the cast for the function's result. test
 * ignores the opcode and always requires a Boolean. accept calls the function and drops its
 * result.
 */
package app.callbacks6

import android.net.Uri
import app.flip.UpdateCameraFacingArgs
import app.rx.functions.Consumer2
import app.rx.functions.Function2
import app.rx.functions.Predicate2
import app.rx.types.AsyncSource
import app.rx.types.ConfigModel
import app.rx.types.ListResult

class CallbackPredicateAdapter(private val opcode: Int, private val callback: Function1<*,*>): Function2<Any, Any?>, Consumer2<Any?>, Predicate2<Any> {
    override fun apply(p0: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        // For example, opcode 10 expects a Long. Any opcode without its own branch, such as 2,
        // expects a Uri.
        return when (opcode) {
            0 -> f(p0) as ListResult<*>
            1, 8, 11 -> f(p0) as ConfigModel
            3, 7 -> f(p0) as Boolean
            4 -> f(p0) as AsyncSource<*>
            10 -> f(p0) as Long
            13 -> f(p0) as UpdateCameraFacingArgs
            else -> f(p0) as Uri
        }
    }

    /**
     * Whatever the opcode, the function must return a Boolean here, or the cast throws
     * ClassCastException.
     */
    override fun test(p0: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        return f(p0) as Boolean
    }

    override fun accept(p0: Any?) {
        @Suppress("UNCHECKED_CAST")
        val f = callback as Function1<Any?, Any?>
        // Both branches make the same call, so opcode 6 behaves like every other opcode.
        when (opcode) {
            6 -> f(p0)
            else -> f(p0)
        }
    }
}
