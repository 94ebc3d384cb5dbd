/*
 * Copies a reservation response field for field into a cache entity. The id, title, cover URL,
 * start, featured flag and saleable product ids pass through with no defaults or checks.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ReservationResponse
import show.grip.data.cache.entity.ReservationCacheEntity

class ReservationMapper :
    Mapper<ReservationResponse, ReservationCacheEntity> {
    override fun map(from: ReservationResponse): ReservationCacheEntity = from.run {
        ReservationCacheEntity(
            reservationId,
            title,
            coverUrl,
            start,
            featured,
            saleableProductIds
        )
    }
}
