/*
 * Immutable record of one roulette coupon, where every field except the background image URL is
 * required.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class RouletteCouponAttribute(
    val couponName: String,
    val couponId: String,
    val requirements: String,
    val content: String,
    val imageUrlBg: String?
)
