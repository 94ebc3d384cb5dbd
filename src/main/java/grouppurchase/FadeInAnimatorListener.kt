/*
 * Makes the fade view of a GroupPurchaseView visible and fully transparent when the animation
 * starts; the other callbacks do nothing.
 */
package grouppurchase

import android.animation.Animator
import android.view.View
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView

class FadeInAnimatorListener(
    val groupPurchaseView: GroupPurchaseView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Alpha is set to 0 together with visibility, so the view first shows transparent and does
        // not flash at its previous opacity.
        with(groupPurchaseView.viewBinding.fadeView) {
            visibility = View.VISIBLE
            alpha = 0f
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
