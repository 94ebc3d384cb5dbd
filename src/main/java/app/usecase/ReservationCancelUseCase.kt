/*
 * Passes a reservation id to fetchPlaylistItems and completes or fails exactly as that Completable
 * does.
 */
package app.usecase

import app.data.PlaylistApi
import io.reactivex.rxjava3.core.Completable

class ReservationCancelUseCase(
    private val reservationRepository: PlaylistApi
) : CompletableUseCase<String> {
    
    override fun execute(reservationId: String): Completable {
        return reservationRepository.fetchPlaylistItems(reservationId)
    }
}
