/*
 * Disposing this cancels the wrapped animator, with onDispose run on the main thread.
 */
package app.common2

import android.animation.Animator
import io.reactivex.rxjava3.android.MainThreadDisposable

internal class AnimatorDisposable(private val animator: Animator) : MainThreadDisposable() {
    override fun onDispose() {
        animator.cancel()
    }
}
