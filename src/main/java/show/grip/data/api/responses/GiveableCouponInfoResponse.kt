/*
 * Holds a coupon's id, title, remaining count and given flag, each defaulting to empty, zero or
 * false.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class GiveableCouponInfoResponse(
    val couponId: String = "",
    val title: String = "",
    val remainCount: Long = 0,
    val given: Boolean = false
)
