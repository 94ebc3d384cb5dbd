/*
 * Builds a ContentRepositoryImpl over an in-memory Room database and drives
 * HistoryOfContentListViewModel through it. Its ContentApi answers history loads with a
 * SingleSubject and records each delete id. The test observes the list, completes the page with
 * two rows and opens the second row's more menu. It then passes the id the view model emits on
 * pagingData to deleteHistory and expects the list to shrink to the first row, with the API seeing
 * the second row's id. Room delivers on its own threads, so awaitValue alternates main-looper
 * idling and short sleeps until a LiveData reaches the wanted state.
 */
package show.grip.presentation.myhistory.contentlist

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.ContentApi
import app.autoplay.AutoPlayOnData
import app.autoplay.domain.AutoPlayGate
import app.bridge2.ContentEntryCache
import app.bridge2.GenericEntryCache
import app.cache.KeyIdCache
import app.cache.convert.TransactionRunner
import app.convert.BiConverter
import app.data.MemberRepository
import app.datastore.FlagStore
import app.datastore.SearchResultCountCache
import app.debug.UrlProvider
import app.feed3.ContentRepositoryImpl
import app.main.navigation.ContentActionViewModel
import app.mapper.CategoryProductMapper
import app.mapper.ContentAndUserEntryMapper
import app.mapper.ContentEntryViewMapper
import app.mapper.LabelMapper
import app.mapper.ProductEntryMapper
import app.mapper.UserEntryMapper
import app.mapper2.ContentEntryToEntity
import app.mapper2.LabelAttributeMapper
import app.mapper2.MoreListEntityMapper
import app.mapper2.ProductEntryToEntity
import app.mapper2.SearchPagingMapper
import app.mapper2.UserEntryMapper2
import app.sync.BatchSender
import app.usecase.ContentByIdUseCase2
import app.usecase.ContentReportUseCase
import app.usecase.ContentStreamUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ShareUseCase2
import app.usecase.UserNameUseCase
import co.dalleno.user.data.local.source.model.MyUserEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.SingleSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.ixrino.ToggleStateSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import share.ShareRepository
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.UserEntryResponse
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.ProductEntryEntity
import testing.fake
import testing.quietFake
import userdata.UserEntityWriter

/** My history's content list over the content repository as the root builds it (in-memory tables, the content API answering). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryOfContentListViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets queries issued from the main looper run. JUnit makes a new test
     * instance per test, so each test gets a fresh database, which close releases afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(application, InMemoryDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Ids passed to deleteContentHistory, in call order.
     */
    private val deleted = mutableListOf<String>()

    /** The history page, answered once the list is observed (as the network would). */
    private val page = SingleSubject.create<MoreListResponse<ContentEntryResponse>>()

    @After
    fun close() = db.close()

    /**
     * Builds a GenericEntryCache on the same database for one entry type: upsert writes the
     * entity, and toEntity turns a list id and a response into it, wrapped as the BiConverter the
     * cache takes.
     */
    private fun <R : Any, E> entryCache(upsert: (E) -> Unit, toEntity: (Long, R) -> E) = GenericEntryCache(
        db.moreListDao(), MoreListEntityMapper(), db.commentEntryDao2(), TransactionRunner(db), upsert,
        object : BiConverter<Long, R, E> {
            override fun convert(first: Long, second: R) = toEntity(first, second)
        },
    )

    private fun repository(): ContentRepositoryImpl {
        // getContentHistory returns the shared page subject, so every history load waits until the
        // test calls onSuccess; deleteContentHistory records its first argument as the id and
        // completes at once.
        val api = fake<ContentApi>(
            "getContentHistory" to { page },
            "deleteContentHistory" to { args -> deleted += args[0] as String; Completable.complete() },
        )
        val productToEntity = ProductEntryToEntity()
        val contentMapper = ContentEntryViewMapper(LabelMapper())
        val noUser = object : UserEntityWriter() {
            override fun getStateFlow(): Flow<MyUserEntity?> = TODO()
            override fun observeMyUserId(): Flow<String?> = TODO()
            override suspend fun deleteAll() = TODO()
            override suspend fun insert(entity: MyUserEntity) = TODO()
        }
        // Every DAO comes from the one db, so the entry caches' writes and the list's reads see
        // the same rows.
        return ContentRepositoryImpl(
            api, db.moreListDao(), db.commentEntryDao2(), db.contentEntryDao(), FlagStore(), SearchResultCountCache(),
            ContentEntryCache(
                db.moreListDao(), MoreListEntityMapper(), db.commentEntryDao2(), TransactionRunner(db), db.contentEntryDao(),
                ContentEntryToEntity(LabelAttributeMapper()),
                entryCache(db.productEntryDao()::insertProductEntry) { listId, response: ProductEntryResponse ->
                    productToEntity.convert(listId, response) as ProductEntryEntity
                },
                entryCache(db.userEntryDao()::insertUserEntry, UserEntryMapper2::toUserEntry),
            ),
            fake(), contentMapper, db.userDao(), noUser,
            ContentAndUserEntryMapper(contentMapper, ProductEntryMapper, UserEntryMapper()), SearchPagingMapper(),
            KeyIdCache(), CategoryProductMapper(),
        )
    }

    @Test
    fun aRowsMoreDeletesItFromTheHistoryAndTheListDropsIt() {
        val repository = repository()
        // A lifecycle owner whose registry the test never moves, only there for the
        // LifecycleHandle the view model takes.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val viewModel = HistoryOfContentListViewModel(
            application,
            ContentStreamUseCase(repository),
            AutoPlayOnData().apply {
                // The toggle flows never emit and the queue flow gives false, so no toggle value
                // ever arrives from them during the test.
                isAutoPlayEnabled = AutoPlayGate(
                    fake<ToggleStateSource>(
                        "isEnabledFlow" to { io.reactivex.Flowable.never<Boolean>() },
                        "isVisibleFlow" to { io.reactivex.Flowable.never<Boolean>() },
                    ),
                    fake<BatchSender>("getQueue" to { flowOf(false) }),
                )
            },
            UserNameUseCase(quietFake<MemberRepository>()),
            ContentByIdUseCase2(repository),
            fake(),
            fake(),
            fake(),
            ContentActionViewModel(
                application, LoginStatusUseCase(fake()), ContentReportUseCase(fake()),
                ShareUseCase2(ShareRepository(UrlProvider(), fake())), fake(), fake(),
            ),
            LifecycleHandle(owner, MutableLiveData()),
        )
        val items = viewModel.listState.items
        // items is LiveData built over other sources, which updates only while active; the empty
        // observer keeps it active.
        items.observeForever { }
        val deleteAsked = mutableListOf<String>()
        // pagingData carries the id of a row whose delete was asked for; it is collected so it can
        // be handed to deleteHistory below.
        viewModel.pagingData.observeForever { deleteAsked += it }
        // Lets the view model subscribe to the history load before the page answers.
        shadowOf(Looper.getMainLooper()).idle()
        val user = UserEntryResponse(userId = "u1", userName = "grip")
        // Completing the subject delivers two rows, c1 and c2, both by user u1, to every load
        // waiting on it.
        page.onSuccess(MoreListResponse(list = listOf(ContentEntryResponse("c1", user = user), ContentEntryResponse("c2", user = user))))

        // Rows reach items through Room, so the test waits until both are there.
        awaitValue(items) { it.size == 2 }
        // Index 1 is c2, the row the final checks expect to be deleted.
        val row = items.value!![1]
        // Calls the row's more listener with its own content, as a tap would; this leads the view
        // model to emit c2's id on pagingData.
        row.onMoreClickListener(row.contentAndUser)
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment's confirm dialog answers yes with the id the row asked for.
        viewModel.deleteHistory(deleteAsked.single())

        // After the delete the list must settle on one row, c1, so the deleted row is dropped from
        // what is shown.
        assertEquals(listOf("c1"), awaitValue(items) { it.size == 1 }.map { it.contentAndUser.content.contentId })
        // The API saw c2's id exactly once.
        assertEquals(listOf("c2"), deleted)
    }

    /** Room answers on its own threads: runs the main looper until [liveData] holds a value [done] accepts. */
    private fun <T> awaitValue(liveData: LiveData<T>, done: (T) -> Boolean): T {
        // A 5000 ms deadline bounds the wait; each pass idles the main looper, reads the value,
        // then sleeps 20 ms so Room's threads can write.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = liveData.value
            // A null value, or one that done rejects, keeps the loop going.
            if (value != null && done(value)) return value
            // check throws IllegalStateException carrying the last value seen, so a timeout shows
            // what the LiveData held.
            check(System.currentTimeMillis() < end) { "timed out; last value $value" }
            Thread.sleep(20)
        }
    }
}
