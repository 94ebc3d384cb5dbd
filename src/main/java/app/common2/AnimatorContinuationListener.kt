/*
 * Bridges an Animator's callbacks to a suspended coroutine. A normal end resumes it with Unit and
 * a cancel resumes it with a CancellationException. Both callbacks skip the resume once the
 * continuation is no longer active, for example after it was already cancelled.
 */
package app.common2

import android.animation.Animator
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

internal class AnimatorContinuationListener(
    private val continuation: CancellableContinuation<Unit>,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        if (!continuation.isActive) {
            return
        }

        continuation.resumeWith(Result.success(Unit))
    }

    override fun onAnimationCancel(animator: Animator) {
        if (!continuation.isActive) {
            return
        }

        continuation.resumeWithException(CancellationException())
    }

    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
