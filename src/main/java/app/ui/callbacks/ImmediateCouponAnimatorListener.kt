/*
 * Ties coupon animations to sound and completion, picked by the action code. Code 0 starts the
 * coupon view's media player at start when audio is enabled, and calls its end listener when the
 * animation ends. Any other code keeps the default start and, at the end, tells a rolling text
 * view's text state to finish.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.yy.mobile.rollingtextview.RollingTextView
import show.grip.presentation.shared.view.ImmediateCouponView

class ImmediateCouponAnimatorListener(val action: Int, val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (action) {
            0 -> {
                val couponView = view as ImmediateCouponView
                if (couponView.audioEnabled) {
                    couponView.mediaPlayer?.start()
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (action) {
            0 -> {
                val listener = (view as ImmediateCouponView).animationEndListener
                listener?.invoke()
            }
            else -> {
                (view as RollingTextView).textState.finishAnimation()
            }
        }
    }
}
