/*
 * Animator listener that, once its animation ends, starts the tutorial countdown as a coroutine in
 * the animator's scope; start, cancel and repeat do nothing.
 */
package tutorial.animation

import android.animation.Animator
import kotlinx.coroutines.launch

class CountDownStartListener(
    private val tutorialAnimator: SellerTutorialAnimator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Adding job and countDownState makes the animator's SupervisorJob the coroutine's parent
        // and sends its exceptions to the empty handler.
        tutorialAnimator.scope.launch(
            tutorialAnimator.job + tutorialAnimator.countDownState
        ) {
            tutorialAnimator.runCountDown()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
