package app.usecase

import app.data.DataSource
import app.model7.BannerEntry
import app.model7.NotificationItem
import app.notification2.NotificationBadgeRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Test

class LoadMoreUseCaseTest {

    /** Records the data sets it is asked to load. */
    private class RecordingDataSource : DataSource {
        val loaded = mutableListOf<Pair<String?, Boolean>>()
        override fun observeDataSet(id: String?, refresh: Boolean): Completable =
            Completable.fromAction { loaded += id to refresh }
        override fun loadDataResult(id: String?): Flowable<List<NotificationItem>> = Flowable.never()
        override fun fetchDataFlag(id: String?): Flowable<List<BannerEntry>> = TODO()
    }

    private object NoBadges : NotificationBadgeRepository {
        override fun getBadgeFlow(): Flow<Long> = TODO()
        override fun setBadgeCountAsync(count: Long) = TODO()
        override suspend fun updateBadgeCount(badgeCount: Long) = TODO()
        override suspend fun syncBadgeCount() = TODO()
    }

    @Test
    fun fetchOnceFetchesOnceTheListIsObserved() {
        val source = RecordingDataSource()
        val useCase = NotificationBadgeUseCase(NoBadges, source, "topic", null)

        val fetched = useCase.fetchOnce(Unit, false).test()
        assertEquals(emptyList<Pair<String?, Boolean>>(), source.loaded)

        useCase.observeWithLoading(Unit).test()

        fetched.assertComplete()
        assertEquals(listOf("topic" to false), source.loaded)
    }
}
