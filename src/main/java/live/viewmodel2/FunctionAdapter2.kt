/*
 * Adapts one untyped lambda to RxJava's Function and Consumer and to Predicate2, with an integer
 * kind choosing the type that apply expects back. Each method calls the wrapped function with its
 * argument; only apply and test then cast what it returns.
 */
package live.viewmodel2

import reactive.ImageLoadResult
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import filter2.Predicate2
import app.model7.LiveSysInfo
import app.model7.Profile2
import app.model7.UploadCoverImageResult
import app.navigation5.NavDestination
import java.util.Optional
import show.grip.data.prefs.entities.AuthTokenPrefEntity
import show.grip.domain.model.GroupPurchase

class FunctionAdapter2(
    val kind: Int,
    val function: (Any?) -> Any?
) : Function<Any, Any?>, Consumer<Any?>, Predicate2<Any?> {

    override fun apply(p0: Any): Any? {
        val r = function.invoke(p0)
        // The cast only checks the result: kind 4 expects a List, kind 12 a LiveSysInfo, and any
        // kind not listed falls to the Maybe cast, so a null or mismatched result throws.
        return when (kind) {
            0 -> r as GroupPurchase
            2 -> r as AuthTokenPrefEntity
            4 -> r as List<*>
            6 -> r as Boolean
            8 -> r as Optional<*>
            9 -> r as Boolean
            10 -> r as Optional<*>
            12 -> r as LiveSysInfo
            14 -> r as Profile2
            15 -> r as Optional<*>
            17 -> r as Int
            18 -> r as ImageLoadResult
            19 -> r as Int
            21 -> r as Boolean
            22 -> r as NavDestination
            23 -> r as Boolean
            24 -> r as UploadCoverImageResult
            else -> r as Maybe<*>
        }
    }

    override fun accept(p0: Any?) {
        when (kind) {
            // Every kind, listed or not, runs the function once and drops its result.
            1,3,5,7,13,20,25,26,27 -> function(p0)
            else -> function(p0)
        }
    }

    override fun test(p0: Any?): Boolean {
        return when (kind) {
            11 -> function(p0) as Boolean
            else -> function(p0) as Boolean
        }
    }
}
