/*
 * Holds one roulette spin result: the coupon fields may be null, win and valid default to false,
 * and liveId defaults to an empty string.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class RouletteResultResponse(
    val content: String? = null,
    val couponId: String? = null,
    val couponName: String? = null,
    val eventId: String? = null,
    val imageUrlBg: String? = null,
    val requirements: String? = null,
    val win: Boolean = false,
    val valid: Boolean = false,
    val liveId: String = ""

)
