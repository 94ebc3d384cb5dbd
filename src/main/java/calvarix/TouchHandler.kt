/*
 * Serves two touch roles, chosen by `_arity`: passing touches to a GestureDetector, or giving a
 * reward item a press effect. The press path fades the view on down, and on up or cancel hands the
 * view back to the item. Only up also performs the click.
 */
package calvarix

import android.animation.ObjectAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.zenvitec.booster.internal.feature.component.SecretRewardItem
import app.booster.listeners.ScaleAnimationUpdateListener

class TouchHandler(
    val target: Any?,
    val _arity: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (_arity) {
            0 -> {
                // The detector's result is returned here instead of the true at the end.
                return (target as GestureDetector).onTouchEvent(event)
            }
            else -> {
                val target = target as SecretRewardItem
                // A view that is not clickable gets no effect, but its touch is still consumed.
                if (view.isClickable) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            target.b?.cancel()
                            // A 100 ms accelerating fade from full to half opacity, with an update
                            // listener bound to the same view.
                            ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0.5F).apply {
                                duration = 100
                                interpolator = AccelerateInterpolator()
                                addUpdateListener(ScaleAnimationUpdateListener(view))
                                start()
                                target.b = this
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            target.c(view)
                            // performClick runs after the release handling, so click listeners and
                            // accessibility see the press as a click.
                            view.performClick()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            target.c(view)
                        }
                    }
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }
}
