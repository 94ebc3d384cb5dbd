/*
 * Tests the recommended-users path of a UserRepositoryImpl built by hand on an in-memory Room
 * database and a `fake` UserApi. The test seeds a stored "RecommendUser" list, reads it through
 * GetUsers, and then asks for the next page through UserPreferenceUseCase. Finally it checks that
 * the API was called with the cursor 20 from the stored more-list row. The same KeyIdCache
 * instance computes the seeded list id and is passed to the repository, so both sides use the same
 * id.
 */
package app.feed3

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.UserApi
import app.cache.KeyIdCache
import app.cache.convert.TransactionRunner
import app.datastore.SearchResultCountCache
import app.datastore.VelroToHolder
import app.mapper.UserEntryMapper
import app.mapper2.SearchPagingMapper
import app.prefs2.PersonalInfoPrefs
import app.usecase.GetUsers
import app.usecase.UserPreferenceUseCase
import co.dalleno.common.type.UserType
import data.mapping.MoreListResponseMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.RecommendUserEntryResponse
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.database.entities.UserEntryEntity
import show.grip.domain.model.UserEntry
import testing.fake

/** The recommended users' use cases on `UserRepositoryImpl`, subscribed from the main thread as the recommended users' view model does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private val db = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun storedRecommendedUsersAreReadAndTheNextPageGoesOnFromTheStoredCursor() {
        // This same instance is handed to the repository below, so idFor("RecommendUser") returns
        // the id the repository looks up.
        val ids = KeyIdCache()
        val listId = ids.idFor("RecommendUser")
        // Seeding runs on the io scheduler and blocks until it is done, because the test runs on
        // the main thread and Room refuses database work there.
        Single.fromCallable {
            // The value 20 stored here is the cursor the next-page request is expected to send.
            db.moreListDao().insert(MoreListEntity(listId, 20, true, 0, null))
            // The id returned by insertEntry links the user entry to the list's entry row.
            db.userEntryDao().insertUserEntry(
                UserEntryEntity(db.commentEntryDao2().insertEntry(Entry(listId)), "u1", null, "One", null, false, false, UserType.GRIPPER, false, null, null)
            )
        }.subscribeOn(Schedulers.io()).blockingGet()
        val asked = mutableListOf<Long>()
        // The fake records the first argument as a Long and answers with an empty page.
        val api = fake<UserApi>("getRecommendedChannels" to { args ->
            asked += args[0] as Long
            Single.just(MoreListResponse<RecommendUserEntryResponse>())
        })
        val repository = UserRepositoryImpl(
            api, PersonalInfoPrefs(context), db.moreListDao(), db.blockingDao(), fake(), fake(), fake(), fake("saveMoreList" to { }),
            db.commentEntryDao2(), SearchResultCountCache(), UserEntryMapper(), SearchPagingMapper(), MoreListResponseMapper(), ids,
            TransactionRunner(db), VelroToHolder(),
        )

        // The users are mapped to their ids, and the test expects exactly the seeded u1.
        GetUsers(repository).execute(Unit).map { users -> (users as List<*>).map { (it as UserEntry).userId } }
            .test().awaitCount(1).assertValuesOnly(listOf("u1"))
        UserPreferenceUseCase(repository).execute(UserPreferenceUseCase.Param(false)).test().awaitDone(5, TimeUnit.SECONDS).assertComplete()

        // The single API call carried 20, the cursor seeded in the more-list row.
        assertEquals(listOf(20L), asked)
    }
}
