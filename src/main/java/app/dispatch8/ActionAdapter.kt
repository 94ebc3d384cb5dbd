/*
 * Exposes one single-argument function as a consumer, a function and a predicate. The integer kind
 * chosen at construction only decides which type apply casts the delegate's result to.
 */
package app.dispatch8

import callbacks.Consumer2
import callbacks.Function2
import callbacks.Predicate2
import kotlin.jvm.functions.Function1 as UnaryFunction
import outcomes.Outcome
import show.grip.domain.model.User
import flow.EventSource
import streams.SingleResult
import streams.Task

class ActionAdapter(val kind: Int, val delegate: UnaryFunction<Any?, Any?>) : Consumer2, Function2, Predicate2 {
    override fun accept(p0: Any?) {
        delegate.invoke(p0)
    }

    /**
     * Each branch invokes the delegate once. A null result passes the cast, but a result of
     * another type throws ClassCastException. Any unlisted kind expects a SingleResult.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        2 -> delegate.invoke(p0) as Task?
        5 -> delegate.invoke(p0) as SingleResult?
        7 -> delegate.invoke(p0) as Outcome?
        9 -> delegate.invoke(p0) as Int?
        12 -> delegate.invoke(p0) as String?
        15 -> delegate.invoke(p0) as User?
        18 -> delegate.invoke(p0) as Boolean?
        23 -> delegate.invoke(p0) as EventSource?
        25 -> delegate.invoke(p0) as String?
        26 -> delegate.invoke(p0) as String?
        27 -> delegate.invoke(p0) as Boolean?
        else -> delegate.invoke(p0) as SingleResult?
    }

    /**
     * Both branches cast to non-null Boolean, so a null or non-Boolean result throws.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        8 -> delegate.invoke(p0) as Boolean
        else -> delegate.invoke(p0) as Boolean
    }
}
