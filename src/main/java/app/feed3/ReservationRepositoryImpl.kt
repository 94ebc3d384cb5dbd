package app.feed3

import app.data.PlaylistApi
import app.datastore.ReservationStore
import app.mapper.ReservationCacheMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import show.grip.domain.model.Reservation
import java.util.Optional

/**
 * The reservation service (`ReservationApi`: create, delete, update, get) stands in no Retrofit interface and
 * no code names its paths, so those calls fail with [UnsupportedOperationException] (the constructor drops it,
 * with the profile/user/schedule pieces only its results fed); the cached reservation is read from the store.
 */
class ReservationRepositoryImpl(
    val reservationCacheDao: ReservationStore,
    val reservationCacheEntityToReservation: ReservationCacheMapper,
) : PlaylistApi {
    override fun createPlaylist(
        userId: Long,
        title: String,
        coverPath: String,
        described: List<*>?,
    ): Single<Reservation> = Single.error(UnsupportedOperationException("reservation service not available"))

    /**
     * Despite its name, this deletes the reservation.
     */
    override fun fetchPlaylist(reservationId: String): Completable =
        Completable.error(UnsupportedOperationException("reservation service not available"))

    override fun observePlaylists(): Flowable<Optional<Reservation>> =
        reservationCacheDao.reservation.subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST)
            .map { cached -> cached.map { reservationCacheEntityToReservation.map(it) } }

    override fun updatePlaylist(
        userId: Long?,
        reservationId: String,
        title: String?,
        coverPath: String?,
        described: List<*>?,
    ): Completable = Completable.error(UnsupportedOperationException("reservation service not available"))

    // Any error completes the chain normally, so the update that follows always runs.
    override fun fetchPlaylistItems(reservationId: String): Completable =
        Completable.error(UnsupportedOperationException("reservation service not available")).onErrorComplete()
}
