/*
 * Adapts one untyped function to the RxJava Consumer, Predicate and Function interfaces, so one
 * wrapper can go wherever any of the three is wanted. Each interface method calls [handler] with
 * its argument, and [kind] only decides which cast is applied to the result: accept discards it,
 * test requires a Boolean, and apply checks it against a nullable type chosen by kind.
 */
package app.dispatch7

import android.net.Uri
import app.galnoto.log.LogEntry
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import reactive.ImageLoadResult
import reactive.MaybeStream
import reactive2.StreamPublisher

/**
 * Wraps a one-argument function as a consumer, mapper or predicate.
 * [kind] selects the result type expected from [handler].
 */
class SwitchAdapter(
    @JvmField val kind: Int,
    @JvmField val handler: (Any?) -> Any?,
) : Consumer<Any?>, Predicate<Any>, Function<Any, Any?> {

    /**
     * Every branch, the else branch included, makes the same call and discards the result, so kind
     * has no effect here.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                handler.invoke(t)
            }
            1 -> {
                handler.invoke(t)
            }
            4 -> {
                handler.invoke(t)
            }
            10 -> {
                handler.invoke(t)
            }
            18 -> {
                handler.invoke(t)
            }
            23 -> {
                handler.invoke(t)
            }
            25 -> {
                handler.invoke(t)
            }
            27 -> {
                handler.invoke(t)
            }
            else -> {
                handler.invoke(t)
            }
        }
    }

    /**
     * Both branches need a non-null Boolean result; anything else makes the cast throw instead of
     * giving false.
     */
    override fun test(p0: Any): Boolean {
        return when (kind) {
            2 -> handler.invoke(p0) as Boolean
            else -> handler.invoke(p0) as Boolean
        }
    }

    /**
     * A null result passes every cast here, and a non-null result of another class throws
     * ClassCastException. Generic casts check only the outer class, and any kind not listed, such
     * as 6, is checked as Boolean?.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            3 -> handler.invoke(p0) as Uri?
            5 -> handler.invoke(p0) as Optional<*>?
            7 -> handler.invoke(p0) as String?
            8 -> handler.invoke(p0) as String?
            9 -> handler.invoke(p0) as Boolean?
            11 -> handler.invoke(p0) as Boolean?
            12 -> handler.invoke(p0) as StreamPublisher<*>?
            13 -> handler.invoke(p0) as StreamPublisher<*>?
            14 -> handler.invoke(p0) as List<*>?
            15 -> handler.invoke(p0) as LogEntry.Bitrate?
            16 -> handler.invoke(p0) as ImageLoadResult?
            17 -> handler.invoke(p0) as Boolean?
            19 -> handler.invoke(p0) as String?
            20 -> handler.invoke(p0) as String?
            21 -> handler.invoke(p0) as Boolean?
            22 -> handler.invoke(p0) as Boolean?
            24 -> handler.invoke(p0) as MaybeStream<*>?
            26 -> handler.invoke(p0) as List<*>?
            else -> handler.invoke(p0) as Boolean?
        }
    }
}
