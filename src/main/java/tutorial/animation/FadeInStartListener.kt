/*
 * Animator listener that gets the seventh title ready for a fade-in: when the animation starts,
 * the view becomes visible at zero alpha. The other callbacks do nothing.
 */
package tutorial.animation

import android.animation.Animator
import android.view.View

class FadeInStartListener(
    private val tutorialAnimator: SellerTutorialAnimator,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        tutorialAnimator.binding.titleSeventh.apply {
            alpha = 0f
            visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
