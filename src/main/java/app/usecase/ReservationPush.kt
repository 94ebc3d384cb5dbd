/*
 * Wraps fetchContentDetail as a SingleUseCase; Param bundles userId and reservationId, which are
 * passed to the repository in that order.
 */
package app.usecase

import app.data.ContentListApi
import io.reactivex.rxjava3.core.Single

class ReservationPush(
    private val reservationPushRepository: ContentListApi
) : SingleUseCase<ReservationPush.Param, Any> {

    data class Param(
        val userId: String,
        val reservationId: String
    )

    override fun execute(param: Param) =
        reservationPushRepository.fetchContentDetail(param.userId, param.reservationId)
}
