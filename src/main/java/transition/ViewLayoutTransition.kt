package transition

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.TimeInterpolator

/** A layout transition set up with each shown or hidden view's animator (one animator serves a transition type). */
class ViewLayoutTransition : LayoutTransition() {
    fun addViewAnimator(viewId: Int, transitionType: Int, animator: Animator, interpolator: TimeInterpolator?) {
        setAnimator(transitionType, animator)
        if (interpolator != null) setInterpolator(transitionType, interpolator)
    }
}
