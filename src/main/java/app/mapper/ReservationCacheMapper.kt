/*
 * Turns a cached reservation row back into a domain reservation by copying its six fields by name;
 * no field is derived or defaulted.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.ReservationCacheEntity
import show.grip.domain.model.Reservation

class ReservationCacheMapper : Mapper<ReservationCacheEntity, Reservation> {
	override fun map(from: ReservationCacheEntity): Reservation =
			Reservation(
					reservationId = from.reservationId,
					title = from.title,
					coverUrl = from.coverUrl,
					start = from.start,
					featured = from.featured,
					saleableProductIds = from.saleableProductIds
			)
}
