/*
 * Completes the Rx emitter when the animator ends, unless the emitter is already disposed. Cancel,
 * start and repeat events are ignored, so only onAnimationEnd can finish the stream.
 */
package app.common2

import android.animation.Animator
import io.reactivex.rxjava3.core.ObservableEmitter

internal class DisposingAnimatorListener(private val emitter: ObservableEmitter<*>) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // Do nothing.
    }

    override fun onAnimationStart(animator: Animator) {
        // Do nothing.
    }

    override fun onAnimationRepeat(animator: Animator) {
        // Do nothing.
    }
}
