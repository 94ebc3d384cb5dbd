/*
 * Adjusts a ViewGroup's existing LayoutTransition: one call turns off CHANGE_APPEARING, one turns
 * on CHANGING and one turns off DISAPPEARING. Each call goes to the transition directly, so the
 * group must already have one.
 */
package app.binding6

import android.animation.LayoutTransition
import android.view.ViewGroup

object LayoutTransitions {
    @JvmStatic
    fun disableAppearingTransition(viewGroup: ViewGroup) {
        viewGroup.layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
    }

    @JvmStatic
    fun enableChangingTransition(viewGroup: ViewGroup) {
        viewGroup.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    @JvmStatic
    fun disableChangeDisappearingTransition(viewGroup: ViewGroup) {
        viewGroup.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
    }
}
