/*
 * Animator listener whose work depends on kind. Kind 0 hides a coupon container at the end, and
 * kind 1 relays transition start and end to the listeners of a TransitionState. Kind 2 fades a
 * snackbar's content views out at the start. The end of kind 2, and of any other kind besides 0
 * and 1, calls c() on the bar.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.util.ArrayList
import show.grip.presentation.shared.view.LiveCouponView
import app.state4.StateListener
import transition.TransitionState

class SnackbarFadeOutListener(
    val target: Any?,
    val kind: Int,
) : AnimatorListenerAdapter() {

    // Always runs as the snackbar fade-out; the given kind is not used.
    constructor(bar: BaseTransientBottomBar<*>, kind: Int) : this(bar as Any?, 2)

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {
                val state = target as TransitionState
                // Notifies a snapshot of the registered listeners.
                val listeners = ArrayList(state.listeners)
                // Iterating the copy means listeners that add or remove themselves during the
                // callback neither change this pass nor break the loop with a
                // ConcurrentModificationException.
                val size = listeners.size
                for (i in 0 until size) {
                    (listeners[i] as StateListener).onTransitionStart(state)
                }
            }
            2 -> {
                val bar = target as BaseTransientBottomBar<*>
                val callback = bar.j
                val duration = bar.b
                val contentViewLayout = callback as SnackbarContentLayout
                // Resets to opaque, then fades to transparent at once, with no start delay, over
                // bar.b.
                contentViewLayout.a.setAlpha(1.0f)
                contentViewLayout.a.animate()
                    .alpha(0.0f)
                    .setDuration(duration.toLong())
                    .setInterpolator(contentViewLayout.c)
                    .setStartDelay(0)
                    .start()
                // Only a visible second view is faded; a hidden one keeps its alpha.
                if (contentViewLayout.b.visibility == View.VISIBLE) {
                    contentViewLayout.b.setAlpha(1.0f)
                    contentViewLayout.b.animate()
                        .alpha(0.0f)
                        .setDuration(duration.toLong())
                        .setInterpolator(contentViewLayout.c)
                        .setStartDelay(0)
                        .start()
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (target as LiveCouponView).viewBinding.couponLayout.couponContainer.visibility = View.GONE
            }
            1 -> {
                val state = target as TransitionState
                // Notifies a snapshot of the registered listeners.
                val listeners = ArrayList(state.listeners)
                // Same copy-then-iterate pattern as at start, so end notifications reach exactly
                // the listeners registered when the animation ended.
                val size = listeners.size
                for (i in 0 until size) {
                    (listeners[i] as StateListener).onTransitionEnd(state)
                }
            }
            else -> (target as BaseTransientBottomBar<*>).c()
        }
    }

}
