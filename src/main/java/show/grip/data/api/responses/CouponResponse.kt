package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * A coupon offered during a live. Every field has a default, so a coupon missing any field still
 * builds; remainDuration is counted from the start of the live's coupon timeline.
 */
@Keep
data class CouponResponse(
    val couponId: String = "",
    val owner: String = "",
    val price: String = "",
    val baseDuration: Long = 0L,
    val remainDuration: Long = 0L,
    val title: String = "",
    val description: String = "",
    val requirements: String = "",
    val condition: String = "",
    val imageUrlBg: String? = null,
    val imageUrlIcon: String? = null,
    val showFirstTutorial: Boolean = false,
)
