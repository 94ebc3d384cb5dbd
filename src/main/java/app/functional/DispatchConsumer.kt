/*
 * Lets a single-argument function stand in wherever a MapFunction or Consumer2 is expected, with
 * both callbacks passing their argument straight to delegate. Whichever branch kind selects, the
 * call is the same.
 */
package app.functional

import kotlin.jvm.functions.Function1
import rx.Consumer2
import rx.MapFunction

/** Adapts [delegate] to the reactive callback interfaces; [kind] identifies the call site. */
class DispatchConsumer(
    val kind: Int,
    val delegate: Function1<Any?, Any?>,
) : MapFunction, Consumer2 {
    /**
     * Invokes delegate only for its side effects and drops the value it returns.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            1 -> delegate.invoke(p0)
            9 -> delegate.invoke(p0)
            3, 5, 6, 7, 8, 10, 11, 12, 14, 21, 24, 26 -> delegate.invoke(p0)
            else -> delegate.invoke(p0)
        }
    }

    /**
     * Returns delegate's result unchanged, and p0 is declared non-null here.
     */
    override fun apply(p0: Any): Any? {
        when (kind) {
            13 -> return delegate.invoke(p0)
            15, 27 -> return delegate.invoke(p0)
            17 -> return delegate.invoke(p0)
            18 -> return delegate.invoke(p0)
            0 -> return delegate.invoke(p0)
            19, 22 -> return delegate.invoke(p0)
            4 -> return delegate.invoke(p0)
            else -> return delegate.invoke(p0)
        }
    }
}
