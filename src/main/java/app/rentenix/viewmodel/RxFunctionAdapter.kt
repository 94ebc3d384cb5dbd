/*
 * Makes one Kotlin function usable through three entry points: apply, with a result cast chosen by
 * kind; accept, which discards the result; and call from the Func1 interface, which hands off to
 * ChatPresenter.x. Unlike the other adapters it has no test method, and its apply takes a nullable
 * input. Each entry point invokes the function at most once per call and keeps no state between
 * calls.
 */
package app.rentenix.viewmodel

import app.model7.Clip
import co.dalleno.common.ui.widget.player.VideoPlayerView
import rx.functions.Func1
import io.channel.plugin.android.feature.chat.ChatPresenter

/** Wraps a Kotlin function as an Rx mapper, consumer and legacy Func1; [kind] selects the result type. */
class RxFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?
) : Py.o_2<Any?, Any?>, Py.g_2<Any?>, Func1<Any?, Any?> {

    override fun call(value: Any?): Any? {
        // kind plays no part here; the wrapped function and the value are passed to
        // ChatPresenter.x as they are.
        return ChatPresenter.x(function, value)
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                return function.invoke(value) as sF.a_2<*>
            }
            1 -> {
                return function.invoke(value) as String
            }
            2 -> {
                return function.invoke(value) as Boolean
            }
            4 -> {
                return function.invoke(value) as Clip
            }
            5 -> {
                return function.invoke(value) as List<*>
            }
            6 -> {
                return function.invoke(value) as sF.a_2<*>
            }
            8 -> {
                return function.invoke(value) as Jy.f_2<*>
            }
            9 -> {
                return function.invoke(value) as String
            }
            11 -> {
                // initializes the player's companion before mapping
                VideoPlayerView.Companion
                return function.invoke(value) as Jy.w_2<*>
            }
            12 -> {
                return function.invoke(value) as Jy.f_2<*>
            }
            13 -> {
                // Kinds 13 and 15 both expect a Long, so an Int result throws ClassCastException
                // rather than being widened.
                return function.invoke(value) as Long
            }
            15 -> {
                return function.invoke(value) as Long
            }
            18 -> {
                return function.invoke(value) as List<*>
            }
            19 -> {
                return function.invoke(value) as sF.a_2<*>
            }
            20 -> {
                return function.invoke(value) as List<*>
            }
            21 -> {
                return function.invoke(value) as List<*>
            }
            22 -> {
                return function.invoke(value) as Boolean
            }
            25 -> {
                return function.invoke(value) as String
            }
            27 -> {
                return function.invoke(value) as Jy.f_2<*>
            }
            else -> {
                // Unlisted kinds, including 3, 7 and 10, which accept names, reach this cast, so
                // calling apply with them needs a Jy.E_2 result.
                return function.invoke(value) as Jy.E_2<*>
            }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // The listed kinds and all others behave the same: the function runs and its result is
            // discarded.
            24, 23, 17, 16, 14, 10, 7, 3 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
