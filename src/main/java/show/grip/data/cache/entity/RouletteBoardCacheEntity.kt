/*
 * Immutable holder that ties an event id and a live id to a list of RouletteCouponAttribute
 * values.
 */
package show.grip.data.cache.entity

import androidx.annotation.Keep
import show.grip.data.database.entities.RouletteCouponAttribute

@Keep
data class RouletteBoardCacheEntity (
    val eventId: String,
    val liveId: String,
    val couponList: List<RouletteCouponAttribute>,
)
