package app.feed3

import app.data.ContentListApi
import app.data.dao.ReservationPushDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

/**
 * The reservation-push service (`ReservationPushApi`: recent pushes, a reservation's push page, summary and
 * detail) stands in no Retrofit interface and no code names its paths, so those calls fail with
 * [UnsupportedOperationException] (the constructor drops it, its result mapper and transaction runner); the subscribed reservation ids are read from the stored rows.
 */
class ReservationPushRepositoryImpl(
	private val reservationPushDao: ReservationPushDao,
) : ContentListApi {
	override fun fetchRecentContent(): Completable =
		Completable.error(UnsupportedOperationException("reservation-push service not available"))

	override fun fetchContentPage(
		userId: String,
		reservationId: String,
		retry: Boolean
	): Completable = Completable.error(UnsupportedOperationException("reservation-push service not available"))

	override fun fetchContentSummary(reservationId: String): Completable =
		Completable.error(UnsupportedOperationException("reservation-push service not available"))

	override fun fetchContentDetail(userId: String, reservationId: String): Single<Any> =
		Single.error(UnsupportedOperationException("reservation-push service not available"))

	@Suppress("UNCHECKED_CAST")
	override fun observeContentIds(userId: String): Flow<List<String>> {
		return reservationPushDao.observeByUserId(userId) as Flow<List<String>>
	}
}
