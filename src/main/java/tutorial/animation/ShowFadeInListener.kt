/*
 * Start listener for fadeInAndSlide's set. It shows the group at zero alpha and pushes it down 15
 * dp, so the set fades it in and slides it up.
 */
package tutorial.animation

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.common2.dpToPx

class ShowFadeInListener(
    private val group: ViewGroup

) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        group.apply {
            visibility = View.VISIBLE
            alpha = 0f
            translationY = 15.dpToPx.toFloat()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
