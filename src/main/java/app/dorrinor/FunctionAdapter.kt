/*
 * Wraps one single-argument function so it can be passed wherever a mapper, a consumer or a filter
 * is expected. Mapping, consuming and testing all call the same stored function. The arity value
 * only picks the cast applied to the function's result. Because of that, one adapter can serve in
 * any of the three roles.
 */
package app.dorrinor

import kotlin.jvm.functions.Function1
import show.grip.data.firestore.entity.PutInCartFirestoreEntity
import streamfunctions.ValueConsumer
import discover.callbacks.ValueFilter
import app.web.nav.ValueMapper
import streams.CompletionSource
import streams.EventStreamSource
import streams.SingleStreamSource
import util.MappedResult

/**
 * Adapts a Kotlin function to the stream mapper, consumer and filter interfaces.
 */
class FunctionAdapter(
    val arity: Int,
    val function: Function1<Any?, Any?>
) : ValueMapper<Any, Any?>,
    ValueConsumer<Any?>,
    ValueFilter<Any> {
    /**
     * Invokes the function and casts its result to the type tied to arity. A null result passes
     * through these nullable casts. A non-null result of a different type throws
     * ClassCastException.
     */
    override fun apply(p0: Any): Any? {
        if (arity == 0) {
            return this.function.invoke(p0) as SingleStreamSource?
        }
        if (arity == 2) {
            return this.function.invoke(p0) as CompletionSource?
        }
        if (arity == 14) {
            return this.function.invoke(p0) as List<*>?
        }
        if (arity == 16) {
            return this.function.invoke(p0) as PutInCartFirestoreEntity?
        }
        if (arity == 18) {
            return this.function.invoke(p0) as List<*>?
        }
        if (arity == 20) {
            return this.function.invoke(p0) as List<*>?
        }

        // Arity 21 skips this block and gets the String cast below. Every other value not matched
        // here, including 12, ends in the event stream cast.
        if (arity != 21) {
            if (arity == 26) {
                return this.function.invoke(p0) as List<*>?
            }
            if (arity == 5) {
                return this.function.invoke(p0) as MappedResult?
            }
            if (arity == 6) {
                return this.function.invoke(p0) as Boolean?
            }
            return if (arity != 12) {
                this.function.invoke(p0) as EventStreamSource?
            } else this.function.invoke(p0) as EventStreamSource?
        }
        return this.function.invoke(p0) as String?
    }

    /**
     * Runs the function only for its side effect and discards the result. Each arity branch makes
     * the same call.
     */
    override fun accept(p0: Any?) {
        if (arity != 7) {
            if (arity == 11) {
                this.function.invoke(p0)
                return
            }
            this.function.invoke(p0)
            return
        }
        this.function.invoke(p0)
    }

    /**
     * The Boolean casts are non-null, so a null or non-Boolean result throws instead of filtering
     * the value.
     */
    override fun test(p0: Any): Boolean {
        return if (arity != 10) {
            if (arity == 13) {
                this.function.invoke(p0) as Boolean
            } else this.function.invoke(p0) as Boolean
        } else this.function.invoke(p0) as Boolean
    }
}
