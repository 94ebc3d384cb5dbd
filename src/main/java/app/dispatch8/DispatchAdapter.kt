/*
 * Adapts one single-argument function to the consumer, function and predicate interfaces. accept
 * discards the delegate's result, apply casts it according to the integer kind, and test requires
 * a Boolean.
 */
package app.dispatch8

import android.graphics.drawable.Drawable
import callbacks.Consumer2
import callbacks.Function2
import callbacks.Predicate2
import functions.UnaryFunction
import streams.StreamSource

class DispatchAdapter(val kind: Int, val delegate: UnaryFunction<Any?, Any?>) : Function2, Consumer2, Predicate2 {
    override fun accept(p0: Any?) {
        delegate.invoke(p0)
    }

    override
    /**
     * A null result passes every cast here, while a non-null result of another type throws
     * ClassCastException. Any unlisted kind expects a CharSequence; for example, kind 26 accepts a
     * Drawable or null.
     */
    fun apply(p0: Any): Any? = when (kind) {
        0 -> delegate.invoke(p0) as Boolean?
        2 -> delegate.invoke(p0) as Boolean?
        3 -> delegate.invoke(p0) as StreamSource?
        8 -> delegate.invoke(p0) as List<*>?
        10 -> delegate.invoke(p0) as String?
        11 -> delegate.invoke(p0) as Boolean?
        14 -> delegate.invoke(p0) as List<*>?
        15 -> delegate.invoke(p0) as String?
        16 -> delegate.invoke(p0) as String?
        17 -> delegate.invoke(p0) as Boolean?
        18 -> delegate.invoke(p0) as List<*>?
        19 -> delegate.invoke(p0) as Boolean?
        21 -> delegate.invoke(p0) as Long?
        22 -> delegate.invoke(p0) as Int?
        23 -> delegate.invoke(p0) as List<*>?
        24 -> delegate.invoke(p0) as Int?
        25 -> delegate.invoke(p0) as String?
        26 -> delegate.invoke(p0) as Drawable?
        else -> delegate.invoke(p0) as CharSequence?
    }

    override
    /**
     * Unlike apply, this casts to non-null Boolean, so a null result throws.
     */
    fun test(p0: Any): Boolean = delegate.invoke(p0) as Boolean
}
