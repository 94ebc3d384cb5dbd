/*
 * Runs the seller tutorial's animations on a profile item binding, and the listeners in this
 * package call back into it. The countdown listener launches runCountDown in scope with job and
 * countDownState. The countdown then fades the root out and calls onCountDownEnd. fadeInAndSlide
 * builds a set that reveals a group.
 */
package tutorial.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import app.common2.playTogether
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import ui.binding.ProfileItemBinding

class SellerTutorialAnimator(
    val binding: ProfileItemBinding,
    val scope: CoroutineScope,
    val onCountDownEnd: () -> Unit,
) {

    /**
     * Supervisor parent for the countdown coroutines, so a failure in one child does not cancel
     * the job.
     */
    val job = SupervisorJob()
    /**
     * The empty body ignores any exception from the countdown coroutines.
     */
    val countDownState = CoroutineExceptionHandler { _, _ -> }

    // Shows 3, 2, 1 one second apart, then fades the root out
    suspend fun runCountDown() {
        for (count in 3 downTo 1) {
            binding.subtitleFirst.setText(count.toString())
            // One second per number, so the three steps take about three seconds before the fade
            // starts.
            kotlinx.coroutines.delay(1000)
        }
        fadeOutThen(onCountDownEnd)
    }

    private fun createAlphaAnimator(
        target: android.view.View,
        vararg values: PropertyValuesHolder
    ): ObjectAnimator {
        // Builds an animator from any holders, not only alpha; fadeInAndSlide also uses it for
        // translation.
        return ObjectAnimator.ofPropertyValuesHolder(target, *values)
    }

    fun fadeOutThen(onEnd: (() -> Unit)?) {
        val root = binding.root
        val animator = createAlphaAnimator(
            root,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}


                override fun onAnimationEnd(animation: Animator) {

                    // Runs only on end, not on cancel. A null onEnd just lets the fade finish.
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {

                }
            }
        )
        animator.start()
    }

    fun fadeInAndSlide(
        group: ViewGroup
    ): AnimatorSet {

        val alphaAnimation = createAlphaAnimator(
            group,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
            duration = 400
        }


        // A single value animates translationY from its current offset to zero; ShowFadeInListener
        // sets that offset when the set starts.
        val translateAnimation = createAlphaAnimator(
            group,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
        )

        // playTogether from app.common2 combines both animators into one set.
        return alphaAnimation.playTogether(translateAnimation).apply {
            addListener(ShowFadeInListener(group))
        }
    }
}
