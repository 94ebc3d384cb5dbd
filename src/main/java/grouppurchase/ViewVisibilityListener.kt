/*
 * When the animation starts, this makes the container of a GroupPurchaseView visible; the end,
 * cancel and repeat callbacks change nothing.
 */
package grouppurchase

import android.animation.Animator
import android.view.View
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView

class ViewVisibilityListener(
    val groupPurchaseView: GroupPurchaseView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        groupPurchaseView.viewBinding.container.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
