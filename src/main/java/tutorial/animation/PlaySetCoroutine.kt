/*
 * Lets suspending code play an AnimatorSet through awaitAnimation.
 */
package tutorial.animation

import android.animation.AnimatorSet
import app.common2.awaitAnimation

class PlaySetCoroutine(
    private val animatorSet: AnimatorSet
) {
    suspend fun play() {
        animatorSet.awaitAnimation()
    }
}
