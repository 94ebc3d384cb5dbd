/*
 * Builds NotiBannerRepository over an in-memory Room database with a recording NotificationApi and
 * drives it through NotificationBadgeUseCase for the "all" list. The list id comes from
 * KeyIdCache.notiId("all"), so rows written under it are the rows the use case reads. One test
 * stores a list carrying 20 and one notification, then checks the read and that the next page asks
 * with 20. The other checks that a next-page fetch with no stored list sends nothing.
 */
package app.feed3

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.NotificationApi
import app.cache.KeyIdCache
import app.mapper.BannerEntryMapper
import app.mapper.NotiEntryViewMapper
import app.model7.NotificationItem
import app.usecase.NotificationBadgeUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.api.responses.BannerPagingResponse
import show.grip.data.api.responses.NotiEntryResponse
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.database.entities.NotiEntryEntity
import show.grip.domain.model.NotiType
import testing.fake

/** The notice list's paging use case on `NotiBannerRepository`, subscribed from the main thread as the notice list's view model does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotiBannerRepositoryTest {

    /**
     * A new database per test instance; close() releases it after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), InMemoryDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun storedNotificationsAreReadAndTheNextPageGoesOnFromTheStoredCursor() {
        val ids = KeyIdCache()
        val listId = ids.notiId("all")
        // Room refuses the main thread, so the seed rows are written on the io scheduler and
        // awaited.
        Single.fromCallable {
            // The stored list row carries 20, the value the next-page request is expected to send.
            db.moreListDao().insert(MoreListEntity(listId, 20, true, 0, null))
            // insertEntry returns the new entry id, which links the notification with seq 5 to the
            // list.
            db.notiEntryHandler().onNotiEntry(NotiEntryEntity(db.commentEntryDao2().insertEntry(Entry(listId)), 5, NotiType.TYPE1, false, 0, "text"))
        }.subscribeOn(Schedulers.io()).blockingGet()
        val asked = mutableListOf<Long>()
        // Records the second argument of each getNotifications call, which the assertions treat as
        // the cursor, and answers with an empty page.
        val api = fake<NotificationApi>("getNotifications" to { args ->
            asked += args[1] as Long
            Single.just(BannerPagingResponse<NotiEntryResponse>())
        })
        val repository = NotiBannerRepository(
            api, db.moreListDao(), db.commentEntryDao2(), fake("saveMoreList" to { }), fake(), NotiEntryViewMapper(), BannerEntryMapper(), ids, fake(),
        )
        val paging = NotificationBadgeUseCase(fake(), repository, "all", null)

        // awaitCount(1) waits for the first emission built from the stored rows; only [5] may
        // arrive.
        paging.observeWithLoading(Unit).map { list -> list.map(NotificationItem::notiSeq) }.test().awaitCount(1).assertValuesOnly(listOf(5L))
        // A next-page fetch (false) must read the stored cursor and call the API once.
        paging.fetchOnce(Unit, false).test().awaitDone(5, TimeUnit.SECONDS).assertComplete()

        assertEquals(listOf(20L), asked)
    }

    @Test
    fun aNextPageBeforeAnyPageIsStoredCompletesWithoutARequest() {
        val asked = mutableListOf<Long>()
        val api = fake<NotificationApi>("getNotifications" to { args ->
            asked += args[1] as Long
            Single.just(BannerPagingResponse<NotiEntryResponse>())
        })
        val repository = NotiBannerRepository(
            api, db.moreListDao(), db.commentEntryDao2(), fake("saveMoreList" to { }), fake(), NotiEntryViewMapper(), BannerEntryMapper(), KeyIdCache(), fake(),
        )

        // Nothing is stored for "all" in this test, so the fetch completes and the recorder stays
        // empty.
        NotificationBadgeUseCase(fake(), repository, "all", null).fetch(Unit, false).test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
        assertEquals(emptyList<Long>(), asked)
    }
}
