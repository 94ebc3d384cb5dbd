/*
 * Maps a push subscription response to its domain result by carrying over the showAlert flag, the
 * only value the result is built from.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.api.responses.ReservationPushSubscriptionResultResponse
import show.grip.domain.model.ReservationPushSubscriptionResult

class ReservationPushResultMapper : Mapper<ReservationPushSubscriptionResultResponse, ReservationPushSubscriptionResult> {
	override fun map(from: ReservationPushSubscriptionResultResponse): ReservationPushSubscriptionResult =
			ReservationPushSubscriptionResult(showAlert = from.showAlert)

}
