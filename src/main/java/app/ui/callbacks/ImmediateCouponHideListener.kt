/*
 * Hides the coupon's included root layout only once the hide animation ends, so it stays visible
 * for the animation's whole run.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import show.grip.presentation.shared.view.ImmediateCouponView

class ImmediateCouponHideListener(val couponView: ImmediateCouponView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        couponView.binding.includedBinding.rootLayout.visibility = View.GONE
    }
}
