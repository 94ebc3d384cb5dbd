/*
 * When the like animation ends, adds one particle built from the given drawable to the right-side
 * particle list, asks for a redraw, and hides the like view; the other callbacks are empty.
 */
package app.ui.callbacks

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View
import show.grip.presentation.shared.view.LikeAnimationView

class LikeAnimationEndListener(val likeView: LikeAnimationView, val drawable: Drawable) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        likeView.binding.run {
            animationView.rightParticles.add(animationView.Particle(drawable, false))
            // Without this request, the new particle would not appear until something else redraws
            // the view.
            animationView.postInvalidateOnAnimation()
            likeView.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
