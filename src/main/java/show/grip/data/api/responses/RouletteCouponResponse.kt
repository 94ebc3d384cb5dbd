/*
 * Holds one roulette coupon's name, id, requirements and content text, each defaulting to empty,
 * plus an optional background image URL.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class RouletteCouponResponse(
    val couponName: String = "",
    val couponId: String = "",
    val requirements: String = "",
    val content: String = "",
    val imageUrlBg: String? = null
)
