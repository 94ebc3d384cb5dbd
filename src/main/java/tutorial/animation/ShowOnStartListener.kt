/*
 * Animator listener that makes the binding's first container visible as soon as its animation
 * starts; end, cancel and repeat do nothing.
 */
package tutorial.animation

import android.animation.Animator
import android.view.View

class ShowOnStartListener(
    private val tutorialAnimator: SellerTutorialAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        tutorialAnimator.binding.containerFirst.visibility = View.VISIBLE

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
