/*
 * On animation start, code 0 runs the adapter's default start handling and makes a tooltip view
 * visible. Any other code marks the holder's animation state as running. Nothing happens at
 * animation end, so this listener never clears that running flag.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.anim.AnimationStateHolder
import show.grip.presentation.shared.view.GripToolTipView

class TooltipShowAnimatorListener(val view: Any?, val action: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        when (action) {
            0 -> {
                // tooltip view
                super.onAnimationStart(animator)
                val tooltipView = view as GripToolTipView
                tooltipView.visibility = View.VISIBLE
            }
            else -> {
                val holder = view as AnimationStateHolder
                holder.state.setRunning(true)
            }
        }
    }
}
