/*
 * Fetches details for a reservation ID through fetchSubscriptionDetail. The return type is
 * inferred from that call.
 */
package app.usecase

import app.data.SubscriptionApi

/**
 * ReservationDetailUseCase - 예약 상세 조회를 위한 UseCase.
 */
class ReservationDetailUseCase(
    private val contentRepository: SubscriptionApi
) : SingleUseCase<String, Any> {

    override fun execute(reservationId: String) =
        contentRepository.fetchSubscriptionDetail(reservationId)
}
