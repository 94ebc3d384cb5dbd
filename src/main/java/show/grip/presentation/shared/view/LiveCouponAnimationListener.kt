/*
 * Turns a coupon animation's start and end into view model events. Start emits receiveStartEvent
 * through the receive listener's binding, and end emits receiveEndEvent carrying the coupon id
 * through the end listener's binding.
 */
package show.grip.presentation.shared.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.binding.LiveCouponBinding
import app.common2.EventUtils
import app.listeners.LiveCouponAdapter
import app.listeners.LiveCouponSecondForwarder
import app.model7.LiveCoupon
import java.util.Optional

class LiveCouponAnimationListener(private val view: LiveCouponView) : AnimatorListenerAdapter() {
    /**
     * couponSubject.e() must return a non-null, present Optional holding a LiveCoupon, or this
     * throws before any event; the id itself is not used on start.
     */
    override fun onAnimationStart(animation: Animator) {
        ((view.couponSubject.e()!! as Optional<*>).get() as LiveCoupon).couponId.let { _ ->
            view.onCouponReceiveListener?.let {
                val binding = (it as LiveCouponAdapter).binding as LiveCouponBinding
                binding.viewModel?.let { viewModel -> EventUtils.emit(viewModel.receiveStartEvent) }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        ((view.couponSubject.e()!! as Optional<*>).get() as LiveCoupon).couponId.let { couponId ->
            view.onAnimationEndListener?.let {
                val binding = (it as LiveCouponSecondForwarder).binding as LiveCouponBinding
                binding.viewModel?.let { viewModel -> EventUtils.emitValue(viewModel.receiveEndEvent, couponId) }
            }
        }
    }
}
