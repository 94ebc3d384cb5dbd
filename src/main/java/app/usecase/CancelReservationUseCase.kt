/*
 * Exposes one PlaylistApi call as a completable use case, passing Param's reservationId to
 * fetchPlaylist and returning that call's result unchanged.
 */
package app.usecase

import app.data.PlaylistApi
import app.usecase.CancelReservationUseCase.Param

class CancelReservationUseCase(private val reservationRepository: PlaylistApi) : CompletableUseCase<Param> {

    override operator fun invoke(params: Param) = execute(params)

    override fun execute(param: Param) = this.reservationRepository.fetchPlaylist(param.reservationId)

    data class Param(
            val reservationId: String
    )
}
