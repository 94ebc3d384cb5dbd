/*
 * Holds a coupon count and coupon list; count is stored, not derived from list size.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class GiveableCouponInfoListResponse(
    val count: Int = 0,
    val coupons: List<GiveableCouponInfoResponse> = emptyList()
)
