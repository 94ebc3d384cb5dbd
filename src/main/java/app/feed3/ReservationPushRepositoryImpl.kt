package app.feed3

import api.contentqna.ReservationPushApi
import app.data.ContentListApi
import app.data.dao.ReservationPushDao
import app.mapper.ReservationPushResultMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.ReservationPushEntity

/**
 * The user's live-reservation push subscriptions: the service's answers are kept as [ReservationPushEntity] rows (R8
 * `DispatchingLambda` 15, `PushSubscriptionLambda`, `StringActionRunnable`, `ReservationPushRunnable`, read as plain lambdas).
 */
class ReservationPushRepositoryImpl(
	private val reservationPushApi: ReservationPushApi,
	private val reservationPushDao: ReservationPushDao,
	private val reservationPushSubscriptionResultResponseToReservationPushSubscriptionResult: ReservationPushResultMapper,
) : ContentListApi {
	/**
	 * The fetched value is dropped, so only success or failure reaches the caller.
	 */
	override fun fetchRecentContent(): Completable {
		return reservationPushApi.fetchRecentContent()
			.doOnSuccess({
				// The table is cleared first so it holds exactly this response.
				reservationPushDao.deleteAll()
				reservationPushDao.insertAll(*it.list.map { push -> ReservationPushEntity(push.userId, push.reservationId) }.toTypedArray())
			})
			.ignoreElement()
	}

	/** Stores (retry) or drops the user's subscription to the reservation, without the service. */
	override fun fetchContentPage(
		userId: String,
		reservationId: String,
		retry: Boolean
	): Completable {
		return Completable.fromAction({
			if (retry) reservationPushDao.insert(ReservationPushEntity(userId, reservationId))
			else reservationPushDao.deleteByReservationId(reservationId)
		}).subscribeOn(Schedulers.io())
	}

	override fun fetchContentSummary(reservationId: String): Completable {
		return reservationPushApi.fetchContentSummary(reservationId)
			.doOnComplete({
				reservationPushDao.deleteByReservationId(reservationId)
			})
	}

	override fun fetchContentDetail(userId: String, reservationId: String): Single<Any> {
		return reservationPushApi.fetchContentDetail(reservationId)
			.doOnSuccess {
				reservationPushDao.insert(ReservationPushEntity(userId, reservationId))
			}
			.map({
				reservationPushSubscriptionResultResponseToReservationPushSubscriptionResult.map(it)
			})
	}

	@Suppress("UNCHECKED_CAST")
	override fun observeContentIds(userId: String): Flow<List<String>> {
		return reservationPushDao.observeByUserId(userId) as Flow<List<String>>
	}
}
