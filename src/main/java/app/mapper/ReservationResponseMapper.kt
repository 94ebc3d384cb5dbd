/*
 * Maps an API reservation response to a domain reservation by copying its six fields by name.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.ReservationResponse
import show.grip.domain.model.Reservation

class ReservationResponseMapper : Mapper<ReservationResponse, Reservation> {
	override fun map(from: ReservationResponse): Reservation = toReservation(from)

	companion object {
		// Sits on the companion so callers can convert a response without a mapper instance; the
		// map override delegates here, so both paths give the same result.
		fun toReservation(from: ReservationResponse): Reservation {
			return Reservation(reservationId = from.reservationId
					, title = from.title
					, coverUrl = from.coverUrl
					, start = from.start
					, featured = from.featured
					, saleableProductIds = from.saleableProductIds)
		}

	}
}
