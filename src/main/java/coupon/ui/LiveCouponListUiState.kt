/*
 * Holds the live coupon list's displayed title as its only UI state.
 */
package coupon.ui

data class LiveCouponListUiState(
    val title: CharSequence = ""
)
