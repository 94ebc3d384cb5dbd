/*
 * Ties sounds to a result animator: the hit sound plays when the animation starts, and the reveal
 * sound plays when it ends, after which fragment.resultShown becomes true.
 */
package app.grouppurchase.anim

import android.animation.Animator
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment

class ResultSoundAnimatorListener(private val fragment: GroupPurchaseResultDialogFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(anim: Animator) {
        fragment.soundIdHit?.let { soundId ->
            fragment.soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
        }
    }

    override fun onAnimationRepeat(anim: Animator) {}
    override fun onAnimationCancel(anim: Animator) {}

    /**
     * Animator.cancel also calls onAnimationEnd, so a cancelled run still plays the reveal sound
     * and marks the result as shown.
     */
    override fun onAnimationEnd(anim: Animator) {
        fragment.soundIdReveal?.let { soundId ->
            fragment.soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
        }
        fragment.resultShown = true
    }
}
