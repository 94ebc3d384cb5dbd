/*
 * Lets one Kotlin function be used wherever RxJava expects a Consumer, Predicate or Function. Each
 * method passes the value unchanged to delegate, and kind only picks the type the result is cast
 * to. One instance can serve all three roles, and RxJava picks the role by which method it calls.
 */
package app.callbacks

import android.graphics.drawable.Drawable
import app.config.ConfigModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import stream.model.StreamingModel

/** Exposes a Kotlin function as an RxJava consumer, predicate or mapper; [kind] picks the result cast. */
class CallbackAdapter(
    private val kind: Int,
    private val delegate: Function1<Any, Any?>
) : Consumer<Any>, Predicate<Any>, Function<Any, Any> {

    /**
     * Every kind makes the same call and drops the result, so kind has no effect here.
     */
    override fun accept(value: Any) {
        when (kind) {
            11 -> delegate.invoke(value)
            0, 1, 2, 3, 6, 12, 13, 15, 16, 20, 23, 24, 26 -> delegate.invoke(value)
            else -> delegate.invoke(value)
        }
    }

    /**
     * Each branch casts to Boolean, so a null or non-Boolean result throws rather than counting as
     * false.
     */
    override fun test(value: Any): Boolean =
        when (kind) {
            4 -> delegate.invoke(value) as Boolean
            10 -> delegate.invoke(value) as Boolean
            17 -> delegate.invoke(value) as Boolean
            else -> delegate.invoke(value) as Boolean
        }

    /**
     * The cast checks the result against the type tied to the kind; for example, kind 8 must
     * return a ConfigModel. Unlisted kinds must return a Boolean, and List<*> or Optional<*> casts
     * check only the outer type.
     */
    override fun apply(value: Any): Any =
        when (kind) {
            5 -> delegate.invoke(value) as List<*>
            7 -> delegate.invoke(value) as Boolean
            8 -> delegate.invoke(value) as ConfigModel
            9 -> delegate.invoke(value) as Optional<*>
            14 -> delegate.invoke(value) as StreamingModel
            18 -> delegate.invoke(value) as Boolean
            21 -> delegate.invoke(value) as List<*>
            22 -> delegate.invoke(value) as Drawable
            25 -> delegate.invoke(value) as Boolean
            28 -> delegate.invoke(value) as String
            else -> delegate.invoke(value) as Boolean
        }
}
