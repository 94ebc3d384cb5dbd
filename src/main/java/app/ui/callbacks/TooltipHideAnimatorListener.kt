/*
 * Hides the tooltip after the adapter's default end handling, so the view stays shown throughout
 * the hide animation.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import show.grip.presentation.shared.view.GripToolTipView

class TooltipHideAnimatorListener(val tooltipView: GripToolTipView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        tooltipView.visibility = View.GONE
    }
}
