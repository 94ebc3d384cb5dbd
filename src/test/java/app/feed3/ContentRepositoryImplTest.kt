/*
 * Tests the category contents loading of `ContentRepositoryImpl` with collaborators built by
 * `only`. Each of these reflection proxies answers one named method and throws for any other. The
 * first test records the cursor sent to the API and the replace flag passed to the store, for a
 * reload and then a load more. The second shows that a load more with no stored page makes no
 * request. The remaining constructor arguments are real mappers, stores and DAOs of an in-memory
 * database.
 */
package app.feed3

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.ContentApi
import app.cache.KeyIdCache
import app.data.dao.MoreListDao
import app.datastore.FlagStore
import app.datastore.SearchResultCountCache
import app.mapper.CategoryProductMapper
import app.mapper.ContentAndUserEntryMapper
import app.mapper.ContentEntryViewMapper
import app.mapper.LabelMapper
import app.mapper.ProductEntryMapper
import app.mapper.UserEntryMapper
import app.mapper2.SearchPagingMapper
import co.dalleno.user.data.local.source.model.MyUserEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import moreList.EntryDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.MoreListEntity
import userdata.UserEntityWriter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentRepositoryImplTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), InMemoryDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** An interface whose only expected call is [name]; [answer] gets that call's arguments. */
    private inline fun <reified T> only(name: String, crossinline answer: (Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name != name) throw UnsupportedOperationException(method.name)
            // For a method declared void the proxy's return value is ignored, so an answer may
            // just return `Unit`.
            answer(args)
        } as T

    @Test
    fun categoryContentsStartAtCursorZeroOnReloadThenGoOnFromTheStoredCursor() {
        // Each API call is recorded as the pair of its first two arguments: the category id and
        // the cursor.
        val asked = mutableListOf<Pair<Long, Long>>()
        val api = only<ContentApi>("getCategoryContentList") { args ->
            asked += args[0] as Long to args[1] as Long
            // Every page answers with cursor 20 and more pages available.
            Single.just(MoreListResponse<ContentEntryResponse>(cursor = 20, more = true))
        }
        val replaced = mutableListOf<Boolean>()
        // The third argument of `saveMoreList` is recorded: whether the stored list is replaced or
        // extended.
        val store = only<EntryDataStore<ContentEntryResponse>>("saveMoreList") { args -> replaced += args[2] as Boolean }
        // The stored page keeps whatever id it is asked for, with cursor 20 and more available, so
        // a load more has a cursor to continue from.
        val stored = only<MoreListDao>("findByEntryListId") { args ->
            Maybe.just(MoreListEntity(args[0] as Long, 20, true, 0, null))
        }
        val repository = repository(api, stored, store)

        // A reload (`true`) must ask from cursor 0 and replace the stored list. It completes
        // without `await`, so it finishes synchronously here.
        repository.observeSubscriptionAvailability(7, true).test().assertComplete()
        // A load more (`false`) must continue from the stored cursor 20 and extend rather than
        // replace.
        repository.observeSubscriptionAvailability(7, false).test().await().assertComplete()

        assertEquals(listOf(7L to 0L, 7L to 20L), asked)
        assertEquals(listOf(true, false), replaced)
    }

    @Test
    fun categoryContentsLoadMoreBeforeAnyPageIsStoredCompletesWithoutARequest() {
        // Only the cursor argument is recorded; the list must stay empty.
        val asked = mutableListOf<Long>()
        val api = only<ContentApi>("getCategoryContentList") { args ->
            asked += args[1] as Long
            Single.just(MoreListResponse<ContentEntryResponse>())
        }

        // The real DAO's table is empty, so there is no stored page to continue from, and the call
        // should complete without touching the API.
        repository(api, db.moreListDao(), only("saveMoreList") { })
            .observeSubscriptionAvailability(7, false).test().await().assertComplete()

        assertEquals(emptyList<Long>(), asked)
    }

    /**
     * Only the API, the stored-page DAO and the store vary between tests; everything else is fixed
     * here.
     */
    private fun repository(api: ContentApi, stored: MoreListDao, store: EntryDataStore<ContentEntryResponse>): ContentRepositoryImpl {
        val noUser = object : UserEntityWriter() {
            override fun getStateFlow(): Flow<MyUserEntity?> = TODO()
            override fun observeMyUserId(): Flow<String?> = TODO()
            override suspend fun deleteAll() = TODO()
            override suspend fun insert(entity: MyUserEntity) = TODO()
        }
        val contentMapper = ContentEntryViewMapper(LabelMapper())
        return ContentRepositoryImpl(
            api, stored, db.commentEntryDao2(), db.contentEntryDao(), FlagStore(), SearchResultCountCache(),
            store, only("saveMoreList") { }, contentMapper, db.userDao(), noUser,
            ContentAndUserEntryMapper(contentMapper, ProductEntryMapper, UserEntryMapper()), SearchPagingMapper(),
            KeyIdCache(), CategoryProductMapper(),
        )
    }
}
