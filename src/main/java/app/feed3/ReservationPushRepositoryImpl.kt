package app.feed3

import api.contentqna.ReservationPushApi
import app.data.ContentListApi
import app.data.dao.ReservationPushDao
import app.cache.convert.Executor2
import app.mapper.ReservationPushResultMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class ReservationPushRepositoryImpl(
	private val reservationPushApi: ReservationPushApi,
	private val reservationPushDao: ReservationPushDao,
	private val reservationPushSubscriptionResultResponseToReservationPushSubscriptionResult: ReservationPushResultMapper,
	private val transactionRunner: Executor2,
) : ContentListApi {
	/**
	 * The fetched value is dropped, so only success or failure reaches the caller.
	 */
	override fun fetchRecentContent(): Completable {
		return reservationPushApi.fetchRecentContent()
			.doOnSuccess({
			})
			.ignoreElement()
	}

	override fun fetchContentPage(
		userId: String,
		reservationId: String,
		retry: Boolean
	): Completable {
		// fromCallable defers the work until subscription, and subscribeOn(io) keeps the blocking
		// calls below off the subscriber's thread.
		return Completable.fromCallable({
			transactionRunner(reservationId, shouldResetLastUpdatedAt = retry) {
				// The cursor is the cardId of the last stored item for this reservation, or null
				// when none is stored. runBlocking bridges the suspend DAO call into this blocking
				// block.
				val result = reservationPushApi.fetchContentPage(userId, reservationId, after = runBlocking { reservationPushDao.findLastItemByReservationId(reservationId)?.cardId})
					.map { reservationPushSubscriptionResultResponseToReservationPushSubscriptionResult(userId, reservationId, it) }
					.blockingGet()
				reservationPushDao.upsert(result)

				// This is the block's result. Its id joins reservation and user, e.g. "r1-u7".
				TimestampEntity(
					id = "$reservationId-${userId}",
					reservationId = reservationId,
					userId = userId,
					lastItemId = null,
					hasNext = result.hasNext,
					convertToTimestamp(result.convertToTimestamp())
				)
			}
		}).subscribeOn(Schedulers.io())
	}

	override fun fetchContentSummary(reservationId: String): Completable {
		return reservationPushApi.fetchContentSummary(reservationId)
			.doOnComplete({
			})
	}

	override fun fetchContentDetail(userId: String, reservationId: String): Single<*> {
		return reservationPushApi.fetchContentDetail(reservationId)
			.doOnSuccess {
				// With more than one page, the page fetch runs with retry=true and must finish
				// before mapping. Its failure fails this Single.
				if (it.convertToTimestamp().totalPages > 1) fetchContentPage(userId, reservationId, true)
					.blockingAwait()
			}
			.map({
				CardDetailWithTotalResult(it.card, it.convertToTimestamp().totalResults)
			})
	}

	override fun observeContentIds(userId: String): Flow<List<String>> {
		return reservationPushDao.observeByUserId(userId)
	}
}
