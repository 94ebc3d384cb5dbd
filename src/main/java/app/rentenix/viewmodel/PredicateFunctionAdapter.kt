/*
 * Turns one Kotlin function into an object with apply, test and accept, so it can be handed
 * wherever any of the three is expected. apply invokes the function and casts the result to the
 * type fixed by kind, test requires a Boolean result, and accept ignores the result. Nothing is
 * stored besides kind and the function, and each call invokes the function once.
 */
package app.rentenix.viewmodel

import android.net.Uri
import app.live.LiveItem
import app.model7.ContentProfile
import co.dalleno.common.ui.widget.player.VideoPlayerView
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.domain.model.CreateBelteFenResult
import show.grip.domain.model.Roulette

/** Wraps a Kotlin function as an Rx mapper, consumer and predicate; [kind] selects the result type. */
class PredicateFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?
) : Py.o_2<Any, Any?>, Py.g_2<Any?>, Py.q_2<Any> {

    override fun apply(value: Any): Any? {
        when (kind) {
            0 -> {
                return function.invoke(value) as String
            }
            2 -> {
                return function.invoke(value) as Jy.f_2<*>
            }
            4 -> {
                return function.invoke(value) as Roulette
            }
            5 -> {
                return function.invoke(value) as CreateBelteFenResult
            }
            7 -> {
                // initializes the player's companion before mapping
                VideoPlayerView.Companion
                return function.invoke(value) as Jy.w_2<*>
            }
            8 -> {
                return function.invoke(value) as Boolean
            }
            10 -> {
                return function.invoke(value) as LiveItem
            }
            11 -> {
                return function.invoke(value) as ContentProfile
            }
            12 -> {
                return function.invoke(value) as List<*>
            }
            14 -> {
                return function.invoke(value) as Boolean
            }
            16 -> {
                return function.invoke(value) as Jy.p_2<*>
            }
            17 -> {
                return function.invoke(value) as Boolean
            }
            20 -> {
                return function.invoke(value) as LiveSysInfoFirestoreEntity
            }
            23 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            24 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            25 -> {
                // Kinds 25 and 26 both expect a Uri, and a null result throws at the cast.
                return function.invoke(value) as Uri
            }
            26 -> {
                return function.invoke(value) as Uri
            }
            else -> {
                // Kind 0 and every unlisted kind, such as 1 or 3, cast to String, so their
                // function must return a non-null String.
                return function.invoke(value) as String
            }
        }
    }

    override fun test(value: Any): Boolean {
        when (kind) {
            21, 19 -> {
                // Kinds 21 and 19 share the default path, so test treats every kind alike.
                return function.invoke(value) as Boolean
            }
            else -> {
                return function.invoke(value) as Boolean
            }
        }
    }

    override fun accept(value: Any?) {
        // Unlike apply and test, accept takes a nullable value and never casts the function's
        // result.
        function.invoke(value)
    }
}
