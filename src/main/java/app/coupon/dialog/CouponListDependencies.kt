package app.coupon.dialog

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import coupon.ui.CouponListEvent

/** Handles the coupon list page's events: its toasts are shown in the page's context. */
class CouponListDependencies(
    val context: () -> Context,
    val fragmentManager: () -> FragmentManager,
) {
    fun onChanged(event: CouponListEvent) {
        when (event) {
            is CouponListEvent.ShowPrimaryToast -> Toast.makeText(context(), event.message, Toast.LENGTH_SHORT).show()
            is CouponListEvent.ShowSecondaryToast -> Toast.makeText(context(), event.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
