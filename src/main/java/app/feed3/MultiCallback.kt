/*
 * Wraps a lambda as an RxJava Consumer, Function and Predicate at once, so one class serves
 * subscribe, map and filter call sites. The integer kind only chooses the cast that apply puts on
 * the result.
 */
package app.feed3

import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Reservation
import show.grip.domain.model.WelriViaModel
import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

class MultiCallback(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    /**
     * All kinds call the callback and discard its result.
     */
    override fun accept(t: Any) {
        when (kind) {
            2 -> callback.invoke(t)
            4 -> callback.invoke(t)
            8 -> callback.invoke(t)
            10 -> callback.invoke(t)
            17 -> callback.invoke(t)
            19 -> callback.invoke(t)
            22 -> callback.invoke(t)
            23 -> callback.invoke(t)
            25 -> callback.invoke(t)
            26 -> callback.invoke(t)
            27 -> callback.invoke(t)
            28 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }

    /**
     * Kinds 6, 9 and 11 pass the result through uncast, while unlisted kinds such as 15 or 20 land
     * in else and must return a Boolean. A null result throws at the cast or at the !!.
     */
    override fun apply(t: Any): Any = when (kind) {
        0 -> callback.invoke(t) as List<*>
        1 -> callback.invoke(t) as ContentKeyWithCover
        3 -> callback.invoke(t) as Optional<*>
        5 -> callback.invoke(t) as Reservation
        6 -> callback.invoke(t)
        7 -> callback.invoke(t) as Boolean
        9 -> callback.invoke(t)
        11 -> callback.invoke(t)
        12 -> callback.invoke(t) as Int
        13 -> callback.invoke(t) as Boolean
        14 -> callback.invoke(t) as NavDestination
        16 -> callback.invoke(t) as WelriViaModel
        18 -> callback.invoke(t) as String
        21 -> callback.invoke(t) as Uri
        else -> callback.invoke(t) as Boolean
    }!!

    /**
     * Kind 15 behaves like every other kind: the result must be a Boolean or the cast throws.
     */
    override fun test(t: Any): Boolean = when (kind) {
        15 -> callback.invoke(t) as Boolean
        else -> callback.invoke(t) as Boolean
    }
}
