/*
 * Backs PlaylistApi with reservation calls. createPlaylist creates a reservation on the server
 * through reservationApi, fetchPlaylist deletes one, updatePlaylist updates one and
 * fetchPlaylistItems reads one. Results are mirrored into reservationCacheDao.reservation through
 * onNext, and observePlaylists maps that stream back into Reservation values. createPlaylist and
 * updatePlaylist both finish with syncReservationCache.
 */
package app.feed3

import app.data.InquiryRepository
import app.data.PlaylistApi
import app.data.dao.ScheduleEntryDao
import app.datastore.ReservationStore
import app.mapper.ReservationCacheMapper
import app.mapper.ReservationResponseMapper
import app.mapper2.ReservationMapper
import api.contentqna.ReservationApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.ReservationsRequestBody
import show.grip.domain.model.Reservation
import java.util.Optional
import userdata.UserEntityWriter

/**
 * The R8 lambdas of the bodies (`ResponseMapAdapter`/`MapperFunction` 5, `RepositoryFlatMapFunction` 17, `RepositoryAction` 2,
 * `ReservationCompleteAction` = `RemoveStringRunnable`, `CacheEntityMapFunction` 13 = `ActionDispatcher.mapReservation`,
 * `ScheduleMapFunction` 11 = `TaggedLambda` 11, `RepositoryCompletableFunction` 15 = `CallbackHandler` 15, `ProfileFunction` 5)
 * are read as plain lambdas.
 */
class ReservationRepositoryImpl(
    val profileRepository: InquiryRepository,
    val reservationApi: ReservationApi,
    val myUserDao: UserEntityWriter,
    val reservationCacheDao: ReservationStore,
    val scheduleEntryDao: ScheduleEntryDao,
    val reservationResponseToReservationCacheEntity: ReservationMapper,
    val reservationCacheEntityToReservation: ReservationCacheMapper,
    val reservationResponseToReservation: ReservationResponseMapper,
) : PlaylistApi {
    /**
     * The Single emits the mapped reservation only after syncReservationCache completes, and a
     * failed API call or sync fails it.
     */
    override fun createPlaylist(
        userId: Long,
        title: String,
        coverPath: String,
        described: List<*>?,
    ): Single<Reservation> {
        // The cast to List<String>? checks nothing about the elements.
        val response = reservationApi.createReservation(
            @Suppress("UNCHECKED_CAST")
            ReservationsRequestBody(title, userId, coverPath, described as List<String>?),
        )
        val mapped = response.map(reservationResponseToReservation::map)
        // The signed-in user's schedules are read again before the new reservation is handed on.
        return mapped.flatMap { reservation -> syncReservationCache().toSingleDefault(reservation) }
    }

    /**
     * The two callbacks run in order after the server delete completes: the cache is emptied, then
     * the schedule entry with the same id is removed. A failed delete skips both.
     */
    override fun fetchPlaylist(reservationId: String): Completable = reservationApi.deleteReservation(reservationId)
        .doOnComplete { reservationCacheDao.reservation.onNext(Optional.empty()) }
        .doOnComplete { scheduleEntryDao.deleteScheduleEntryById(reservationId) }

    /**
     * LATEST keeps only the newest cache value when downstream lags. Each Optional is mapped
     * inside, so an empty cache still emits Optional.empty().
     */
    override fun observePlaylists(): Flowable<Optional<Reservation>> =
        reservationCacheDao.reservation.subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST)
            .map { cached -> cached.map { reservationCacheEntityToReservation.map(it) } }

    /**
     * Runs the update, then the reload into the cache, then the sync. The reload never errors, so
     * an update failure stops the chain but a failed read does not.
     */
    override fun updatePlaylist(
        userId: Long?,
        reservationId: String,
        title: String?,
        coverPath: String?,
        described: List<*>?,
    ): Completable = reservationApi.updateReservation(
        reservationId,
        @Suppress("UNCHECKED_CAST")
        ReservationsRequestBody(title, userId, coverPath, described as List<String>?),
    ).andThen(
        fetchPlaylistItems(reservationId),
    ).andThen(
        syncReservationCache(),
    )

    override fun fetchPlaylistItems(reservationId: String): Completable {
        val response = reservationApi.getReservation(reservationId)
        val stored = response.doOnSuccess {
            reservationCacheDao.reservation.onNext(Optional.of(reservationResponseToReservationCacheEntity.map(it)))
        }.ignoreElement()
        // A failed read marks that no reservation exists, rather than an error.
        val inserted = stored.doOnError { reservationCacheDao.reservation.onNext(Optional.empty()) }
        // This must follow doOnError, because past onErrorComplete the failure no longer reaches
        // that callback, and callers see only completion.
        return inserted.onErrorComplete()
    }

    fun syncReservationCache(): Completable {
        // firstOrError takes the first non-null id, and if the stream ends without one, the
        // Completable fails with NoSuchElementException.
        val myUser = myUserDao.observeMyUserId().filterNotNull().asFlowable().firstOrError()
        // The user's schedules (`profile/{userId}/schedules`) are read again.
        return myUser.flatMapCompletable { profileRepository.submitInquiry(it) }
    }
}
