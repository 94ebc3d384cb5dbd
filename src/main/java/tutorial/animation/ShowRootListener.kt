/*
 * Animator listener that makes the tutorial binding's root view visible when its animation starts;
 * the end, cancel and repeat callbacks are empty.
 */
package tutorial.animation

import android.animation.Animator
import android.view.View

class ShowRootListener(
    private val tutorialAnimator: SellerTutorialAnimator,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        tutorialAnimator.binding.root.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
