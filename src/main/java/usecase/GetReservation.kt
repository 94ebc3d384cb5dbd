package usecase

import app.data.PlaylistApi
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.Reservation
import java.util.Optional

/**
 * The reservation of the given id as the reservation repository holds it; empty while it holds none or another
 * (so an empty id, a new reservation, stays empty).
 */
class GetReservation(private val reservationRepository: PlaylistApi) : (String) -> Flowable<Optional<Reservation>> {
    override fun invoke(reservationId: String): Flowable<Optional<Reservation>> =
        reservationRepository.observePlaylists().map { cached -> cached.filter { it.reservationId == reservationId } }
}
