/*
 * At animation start, makes the inner like view visible and calls VibrationUtil with the arguments
 * 20 and 40; the end, cancel and repeat callbacks do nothing.
 */
package app.ui.callbacks

import android.animation.Animator
import android.view.View
import app.ui.widget.VibrationUtil
import show.grip.presentation.shared.view.LikeAnimationView

class LikeAnimationStartListener(val likeView: LikeAnimationView) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        likeView.binding.likeView.visibility = View.VISIBLE
        VibrationUtil.vibrate(likeView.context, 20, 40)
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
