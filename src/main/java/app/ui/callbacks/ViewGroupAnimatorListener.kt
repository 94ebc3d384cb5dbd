/*
 * Handles animations on a view group, picked by the action code. Code 0 hides a tooltip when its
 * animation ends. Code 1 starts the coupon view's media player at animation start when audio is
 * enabled. Other cases fall back to the adapter's defaults.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import show.grip.presentation.shared.view.GripToolTipView2
import show.grip.presentation.shared.view.LiveCouponView

class ViewGroupAnimatorListener(val viewGroup: ViewGroup, val action: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        when (action) {
            0 -> {
                // tooltip
                super.onAnimationEnd(animator)
                val view = viewGroup as GripToolTipView2
                // Hiding only at the end keeps the tooltip visible while it animates out.
                view.visibility = View.GONE
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (action) {
            1 -> {
                // coupon view
                val view = viewGroup as LiveCouponView
                if (view.audioEnabled) {
                    // The player is nullable, so a coupon view without one stays silent even with
                    // audio enabled.
                    view.mediaPlayer?.start()
                }
            }
            else -> super.onAnimationStart(animator)
        }
    }
}
