/*
 * Adapts one Kotlin lambda to RxJava's Consumer, Function and Predicate interfaces, so one object
 * can go to subscribe, map or filter. The integer kind only picks which cast apply puts on the
 * lambda's result.
 */
package app.feed3

import android.graphics.drawable.Drawable
import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import show.grip.domain.model.PrepareBelteFen

class CallbackWrapper(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    /**
     * Every kind, listed or not, calls the callback the same way and drops its return value.
     */
    override fun accept(t: Any) {
        when (kind) {
            1 -> callback.invoke(t)
            3 -> callback.invoke(t)
            4 -> callback.invoke(t)
            5 -> callback.invoke(t)
            10 -> callback.invoke(t)
            19 -> callback.invoke(t)
            22 -> callback.invoke(t)
            23 -> callback.invoke(t)
            24 -> callback.invoke(t)
            25 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }

    /**
     * Unlisted kinds such as 12 or 26 land in else, so their result must be a Uri or a
     * ClassCastException is thrown. A null result fails either the cast or the trailing !!, since
     * RxJava 3 rejects null values.
     */
    override fun apply(t: Any): Any = when (kind) {
        0 -> callback.invoke(t)
        2 -> callback.invoke(t) as Boolean
        6 -> callback.invoke(t) as PrepareBelteFen
        7 -> callback.invoke(t)
        8 -> callback.invoke(t) as List<*>
        9 -> callback.invoke(t)
        11 -> callback.invoke(t)
        13 -> callback.invoke(t) as List<*>
        14 -> callback.invoke(t)
        15 -> callback.invoke(t)
        16 -> callback.invoke(t)
        17 -> callback.invoke(t) as Boolean
        18 -> callback.invoke(t) as List<*>
        20 -> callback.invoke(t)
        21 -> callback.invoke(t) as Drawable
        27 -> callback.invoke(t)
        28 -> callback.invoke(t) as Boolean
        else -> callback.invoke(t) as Uri
    }!!

    /**
     * As in MultiCallback, a non-Boolean callback result
     * throws.
     */
    override fun test(t: Any): Boolean =
        callback.invoke(t) as Boolean
}
