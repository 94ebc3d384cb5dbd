package app.coupon.dialog

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.callback3.UpdateListener
import coupon.ui.CouponListEvent
import dialog.commonConfirmDialog
import show.grip.R

/**
 * Handles the coupon list page's events: its toasts are shown in the page's context, and a coupon's send is asked
 * to be confirmed first; the confirmation tells [updateListener] (the page's view model) to send it.
 */
class CouponListDependencies(
    val context: () -> Context,
    val fragmentManager: () -> FragmentManager,
    val updateListener: UpdateListener,
) {
    fun onChanged(event: CouponListEvent) {
        when (event) {
            is CouponListEvent.ShowPrimaryToast -> Toast.makeText(context(), event.message, Toast.LENGTH_SHORT).show()
            is CouponListEvent.ShowSecondaryToast -> Toast.makeText(context(), event.message, Toast.LENGTH_SHORT).show()
            is CouponListEvent.ShowSendCouponDialog -> commonConfirmDialog(fragmentManager(), "SendCouponDialog") {
                it.message { context().getString(R.string.coupon_send_confirm, event.userName, event.couponName) }
                it.negativeButton({ R.string.cancel })
                it.positiveButton({ R.string.ok })
                it.onConfirm { updateListener.onUpdate() }
            }
            else -> Unit
        }
    }
}
