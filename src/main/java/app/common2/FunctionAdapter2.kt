/*
 * Wraps one Kotlin lambda so that RxJava operators can use it as a filter, a map step or a
 * side-effect consumer. Each entry point calls the same function once per item. The test and apply
 * methods cast the result and accept discards it, so a result of the wrong type fails only where
 * it is cast.
 */
package app.common2

import app.model7.GalnoTo
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Exposes one function as a predicate, a mapper and a consumer; kind selects how the mapper casts its result.
class FunctionAdapter2<T : Any>(val kind: Int, val function: Function1<T, *>) : Predicate<T>, Function<T, Any>, Consumer<T> {

    /**
     * Both branches cast to Boolean, so kind has no effect here, and a non-Boolean result throws
     * ClassCastException.
     */
    override fun test(t: T) = if (kind != 0) {
        function.invoke(t) as Boolean
    } else {
        function.invoke(t) as Boolean
    }

    override fun accept(t: T) {
        val function = function
        // Every kind, including the else case, just invokes the function and drops its return
        // value.
        when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            13 -> function.invoke(t)
            14 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    /**
     * For example, kind 9 must return a GalnoTo and kind 10 a CompletableSource, while any
     * unlisted kind, such as 0 or 3, must return a Long.
     */
    override fun apply(t: T): Any = when (kind) {
        1 -> function.invoke(t) as String
        4 -> function.invoke(t) as SingleSource<*>
        5 -> function.invoke(t) as Boolean
        9 -> function.invoke(t) as GalnoTo
        10 -> function.invoke(t) as CompletableSource
        11 -> function.invoke(t) as SingleSource<*>
        12 -> function.invoke(t) as Boolean
        13 -> function.invoke(t) as String
        else -> function.invoke(t) as Long
    }
}
