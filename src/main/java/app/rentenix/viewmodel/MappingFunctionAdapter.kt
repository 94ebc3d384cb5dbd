/*
 * Lets one Kotlin function serve wherever an object with apply, test or accept is expected. apply
 * casts the function's result to a type fixed by kind, test always reads it as a Boolean, and
 * accept drops it. kind is set at construction and changes only how apply checks the result. The
 * listed kinds are not contiguous, so gaps such as 2 or 3 take the default branch.
 */
package app.rentenix.viewmodel

import app.model7.CustomerServiceInfo
import app.model7.DormantAccountVerifyAuth
import app.model7.Notification
import co.dalleno.common.ui.widget.player.VideoPlayerView
import java.util.Optional

/** Wraps a Kotlin function as an Rx mapper, consumer and predicate; [kind] selects the result type. */
class MappingFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?
) : Py.o_2<Any, Any?>, Py.g_2<Any?>, Py.q_2<Any> {

    override fun accept(value: Any?) {
        // The result is discarded, and any exception the function throws reaches the caller
        // unchanged.
        function.invoke(value)
    }

    override fun apply(value: Any): Any? {
        when (kind) {
            0 -> {
                // Each cast checks the result at this point, so a function that returns the wrong
                // type, or null, fails here rather than further downstream.
                return function.invoke(value) as Boolean
            }
            1 -> {
                return function.invoke(value) as List<*>
            }
            4 -> {
                return function.invoke(value) as CustomerServiceInfo
            }
            5 -> {
                return function.invoke(value) as DormantAccountVerifyAuth
            }
            6 -> {
                return function.invoke(value) as Optional<*>
            }
            11 -> {
                // initializes the player's companion before mapping
                VideoPlayerView.Companion
                return function.invoke(value) as Jy.w_2<*>
            }
            15 -> {
                // An Int result fails this cast, because Kotlin does not widen a boxed Integer to
                // Long.
                return function.invoke(value) as Long
            }
            16 -> {
                return function.invoke(value) as Boolean
            }
            14 -> {
                return function.invoke(value) as List<*>
            }
            18 -> {
                return function.invoke(value) as Pair<*, *>
            }
            22 -> {
                return function.invoke(value) as Boolean
            }
            21 -> {
                return function.invoke(value) as Jy.f_2<*>
            }
            23 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            26 -> {
                return function.invoke(value) as Jy.p_2<*>
            }
            27 -> {
                return function.invoke(value) as Jy.f_2<*>
            }
            28 -> {
                return function.invoke(value) as Jy.E_2<*>
            }
            else -> {
                // Unlisted kinds expect a Notification result.
                return function.invoke(value) as Notification
            }
        }
    }

    override fun test(value: Any): Boolean {
        when (kind) {
            // Kinds 24, 12 and 7 take the same path as every other kind: the result must be a
            // non-null Boolean.
            24, 12, 7 -> {
                return function.invoke(value) as Boolean
            }
            else -> {
                return function.invoke(value) as Boolean
            }
        }
    }
}
