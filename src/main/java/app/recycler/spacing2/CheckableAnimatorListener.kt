/*
 * Blocks clicks on a CheckableLottieView while its animation runs, but only when animateOnChange
 * is false; end or cancel turns clicks back on.
 */
package app.recycler.spacing2

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import show.grip.presentation.shared.widget.CheckableLottieView

class CheckableAnimatorListener(
    private val checkableView: CheckableLottieView,
    private val lottieView: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        if (!checkableView.animateOnChange) checkableView.isClickable = true
        // On cancel, progress 1f jumps to the final frame, so the view shows the finished state.
        lottieView.progress = 1f
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        if (!checkableView.animateOnChange) checkableView.isClickable = true
    }

    override fun onAnimationStart(animation: Animator) {
        if (!checkableView.animateOnChange) checkableView.isClickable = false
    }
}
