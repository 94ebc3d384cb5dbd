package app.usecase

import app.data.ContentListApi
import kotlinx.coroutines.flow.Flow

class ReservationPushHolder(
    private val reservationPushRepository: ContentListApi
) {
    /** The ids of the reservations whose live push the user has subscribed, as they change. */
    operator fun invoke(userId: String): Flow<List<String>> = reservationPushRepository.observeContentIds(userId)
}
