/*
 * Builds `ClipRepositoryImpl` by hand over a Retrofit client aimed at a per-test loopback server,
 * an in-memory Room database and the real mappers. It then runs `ClipRemovalUseCase` for clip
 * "c1". The assertions read the clip back from the repository and the comment count from its own
 * table. They also check the single content event logged for the join.
 */
package app.feed3

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.ClipApi
import app.cache.KeyIdCache
import app.cache.convert.TransactionRunner
import app.mapper.ActivatedProductMapper
import app.mapper.ClipResponseToClipEntityMapper
import app.mapper.ClipViewToClipMapper
import app.mapper.HighlightTimeRangeMapper
import app.mapper.UserMapper
import app.mapper2.ActivatedProductEntityMapper
import app.usecase.ClipRemovalUseCase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.domain.model.PlayType
import testing.fake
import testing.quietFake
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/** A clip joined (fetched from a loopback HTTP server) is stored and then read back as the clip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClipRepositoryImplTest {
    /**
     * Each test instance gets its own server on a free port, answering only under "/clip/c1". The
     * body carries the title, description, comment count 4 and owner that the assertions expect.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/clip/c1") { exchange ->
            val body = """{"clipId":"c1","title":"Try-on","coverUrl":"cover.jpg","description":"Free shipping","commentCount":4,
                "owner":{"userId":"u1","userName":"Seller"}}""".toByteArray()
            // The exact byte length is sent before the body is written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * No `allowMainThreadQueries` here, so database work must run off the test thread, as the use
     * case call below does.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()
    /**
     * The same `KeyIdCache` goes to the repository and to the test, so the test can compute the id
     * under which the clip's comment info is stored.
     */
    private val ids = KeyIdCache()
    private val repository = ClipRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(ClipApi::class.java),
        db.contentEntryDao(), db.clipDao(), db.userDao(), db.activatedProductDao(), db.commentEntryListInfoDao(),
        ClipResponseToClipEntityMapper(app.mapper2.HighlightTimeRangeMapper()), ActivatedProductEntityMapper(),
        ClipViewToClipMapper(UserMapper(), ActivatedProductMapper(), HighlightTimeRangeMapper()),
        TransactionRunner(db), ids,
    )

    @After
    fun close() {
        // The server is stopped and the database closed after each test, since both are created
        // per instance.
        server.stop(0)
        db.close()
    }

    @Test
    fun joinedClipIsStoredWithItsOwnerAndCommentCount() {
        // `fetchProductCoupon` answers with an already completed `Completable`.
        val products = quietFake<app.data.ProductRepository>("fetchProductCoupon" to { Completable.complete() })
        val joins = mutableListOf<Any?>()
        // Every argument of each `logContentEvent` call is appended to `joins`, in order.
        val logger = fake<app.analytics2.GripLogger>("logContentEvent" to { args -> joins.addAll(args); Unit })
        // Room refuses the main thread, which is the test's.
        ClipRemovalUseCase(repository, products, logger).execute("c1").subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)

        // The clip is read back through the repository. The JSON's description surfaces as
        // `notice`, and the owner's id comes from the nested owner object.
        val clip = repository.fetchPlaylistByKey("c1").blockingFirst()
        assertEquals("Try-on", clip.title)
        assertEquals("Free shipping", clip.notice)
        assertEquals("u1", clip.owner.userId)
        // The comment count is not part of the clip; it is kept in the comment entry list info row
        // keyed by the id derived for `PlayType.Content.Clip("c1")`.
        val commentCount = db.commentEntryListInfoDao().observeInfo(ids.commentId(PlayType.Content.Clip("c1")))
        // The DAO's result is cast to a `Flow` of the info entity to read its first value, which
        // needs the unchecked-cast suppression.
        @Suppress("UNCHECKED_CAST")
        val info = runBlocking { (commentCount as Flow<CommentEntryListInfoEntity>).first() }
        // The stored count is the JSON's `commentCount` of 4, held as a `Long`.
        assertEquals(4L, info.commentCount)
        // Exactly one event is expected: the name "join_vod" followed by the clip id.
        assertEquals(listOf<Any?>("join_vod", "c1"), joins)
    }
}
