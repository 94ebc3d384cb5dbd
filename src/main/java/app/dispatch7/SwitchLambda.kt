/*
 * Packs three unrelated one-argument callbacks into one lambda, with [kind] choosing the branch
 * and [target] cast to the object that branch needs. Kind 0 turns a (token, userId) pair into a
 * single stream, kind 1 starts back-gesture handling on a dispatcher, and any other kind dismisses
 * a tooltip when it is given a Long.
 */
package app.dispatch7

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import com.zenvitec.booster.internal.feature.campaign.presentation.TooltipView
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler
import kotlin.jvm.internal.Lambda
import operators.ErrorReturnStream
import reactive.SingleStream
import schedulers.SchedulerProvider

/** One-argument function applied with [target]; [kind] selects the behaviour. */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Sends the token only when a user id is known; otherwise passes the pair on.
                val pair     = p1 as Pair<String, String?>
                val token    = pair.first
                val userId   = pair.second
                return if (userId != null) {
                    val sendFCMTokenStream =
                        (target as FCMNotificationHandler).b.invoke(token, userId)
                            .toSingle(Pair(token, userId))
                            .scheduleOn(SchedulerProvider.background)
                    // TokenSubscriber.apply maps any error from the send stream to the same
                    // (token, userId) pair, so callers get that pair whether the send succeeds or
                    // fails.
                    ErrorReturnStream(sendFCMTokenStream, TokenSubscriber(token, userId), null)
                } else {
                    SingleStream.just(Pair(token, userId))
                }
            }

            1 -> {
                p1 as BackEventCompat
                val dispatcher = target as OnBackPressedDispatcher
                // The last enabled callback becomes the one handling the back gesture.
                val callback = dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                // Any callback already in progress is cancelled before it is replaced, so two
                // callbacks never both see the gesture as started.
                dispatcher.inProgressCallback?.handleOnBackCancelled()
                dispatcher.inProgressCallback = callback
                callback?.handleOnBackStarted(p1)
                return Unit
            }

            else -> {
                p1 as Long
                (target as TooltipView).d.dismiss()
                return Unit
            }
        }
    }
}
