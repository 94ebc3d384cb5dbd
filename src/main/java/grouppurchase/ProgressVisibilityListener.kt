/*
 * When the animation starts, this makes the content view of a GroupPurchaseView visible; the other
 * callbacks do nothing and leave visibility as it is.
 */
package grouppurchase

import android.animation.Animator
import android.view.View
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView

class ProgressVisibilityListener(
    val groupPurchaseView: GroupPurchaseView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        groupPurchaseView.viewBinding.contentView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
