/*
 * Holds a roulette board's event and live ids with its coupons, defaulting to empty values.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class RouletteBoardResponse(
    val eventId: String,
    val liveId: String,
    val couponList: List<RouletteCouponResponse>
) {
    constructor() : this(
        "",
        "",
        emptyList()
    )
}
