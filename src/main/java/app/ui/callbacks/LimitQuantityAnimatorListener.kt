/*
 * Shows the quantity view's bound root as soon as its animation starts, so the view is visible for
 * the animation's whole run; the end, cancel and repeat callbacks do nothing.
 */
package app.ui.callbacks

import android.animation.Animator
import android.view.View
import show.grip.presentation.shared.view.LimitQuantityView

class LimitQuantityAnimatorListener(val limitQuantityView: LimitQuantityView) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        limitQuantityView.viewBinding.rootView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
