/*
 * Reacts to animator start and end events for a view group, with the behavior picked by the action
 * code. Code 1 clears the bottom app bar's stored current animator when the animation ends. Code 0
 * makes a tooltip container visible when it starts. Other codes use the adapter's defaults.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomappbar.BottomAppBar
import show.grip.presentation.shared.view.GripToolTipView2

class BottomAppBarAnimatorListener(val viewGroup: ViewGroup, val action: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        when (action) {
            1 -> {
                // bottom app bar
                val view = viewGroup as BottomAppBar
                // Dropping the stored reference once the animation ends leaves no finished
                // animator recorded on the bar.
                view.currentAnimator = null
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (action) {
            0 -> {
                // tooltip
                super.onAnimationStart(animator)
                val tooltipContainer = viewGroup as GripToolTipView2
                // Setting visibility at start keeps the tooltip shown for the whole animation, not
                // only after it.
                tooltipContainer.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
