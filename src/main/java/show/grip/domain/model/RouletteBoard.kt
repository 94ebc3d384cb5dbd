package show.grip.domain.model

import androidx.annotation.Keep

/**
 *  Data model for the 'roulette coupons'
 */
@Keep
data class RouletteBoard(
    val eventId: String,
    val liveId: String,
    val couponList: List<RouletteCoupon>
)
