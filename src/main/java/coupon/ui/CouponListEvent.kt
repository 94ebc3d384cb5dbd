/*
 * Events a coupon list screen can emit: primary or secondary toasts, a send-coupon dialog prompt,
 * or closing the list.
 */
package coupon.ui

sealed class CouponListEvent {
    data class ShowPrimaryToast(val message: String) : CouponListEvent()
    data class ShowSecondaryToast(val message: String) : CouponListEvent()
    data class ShowSendCouponDialog(val couponName: String, val userName: String) : CouponListEvent()
    data object CloseCouponList : CouponListEvent()
}
