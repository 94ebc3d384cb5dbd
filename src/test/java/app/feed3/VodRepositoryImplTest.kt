/*
 * Tests that a fetched VOD is stored and then read back. A local HTTP server created for each test
 * answers /vod/v1 with one VOD that has an owner, an activated product and commentCount 3.
 * VodRepositoryImpl gets a Retrofit VodApi aimed at that server, plus in-memory Room DAOs and real
 * mappers. The test calls fetchSearchHistory("v1") to fetch and store, reads the detail through
 * fetchSearchSuggestions("v1"), and checks the comment count in the row keyed by ids.commentId for
 * that VOD.
 */
package app.feed3

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.VodApi
import app.cache.KeyIdCache
import app.cache.convert.TransactionRunner
import app.datastore.QnAHolder
import app.mapper.ActivatedProductFirestoreMapper
import app.mapper.ActivatedProductMapper
import app.mapper.HighlightMapper
import app.mapper.HighlightTimeRangeMapper
import app.mapper.LikeMapper
import app.mapper.LocationMapper
import app.mapper.MessageFirestoreEntityMapper
import app.mapper.NotificationFirestoreMapper
import app.mapper.UserMapper
import app.mapper.VodResponseMapper
import app.mapper.VodViewMapper
import app.mapper2.ActivatedProductEntityMapper
import app.mapper2.ContentRollingQnAMapper
import app.mapper2.HighlightEntityMapper
import app.mapper2.LocationResponseMapper
import app.mapper2.UserTupleMapper
import com.sun.net.httpserver.HttpServer
import device.DeviceInfoImpl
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
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.domain.model.PlayType

/** A VOD fetched from the server (a loopback HTTP server here) is stored and then read back as its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VodRepositoryImplTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // HttpServer contexts match by path prefix, and every method gets the same body here.
        createContext("/vod/v1") { exchange ->
            val body = """{"vodId":"v1","title":"Spring sale","coverUrl":"cover.jpg","commentCount":3,
                "owner":{"userId":"u1","userName":"Seller"},"activatedProduct":{"productId":"p1","name":"Bag",
                "imageUrl":"bag.jpg","price":"1000","livePrice":true}}""".toByteArray()
            // The length sent is the body's exact byte count.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()
    private val ids = KeyIdCache()
    /**
     * The base URL uses the port the OS assigned to this instance's server.
     */
    private val repository = VodRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
            .create(VodApi::class.java),
        db.contentEntryDao(), db.vodDao(), db.userDao(), db.highlightDao(), db.activatedProductDao(),
        db.commentEntryListInfoDao(), QnAHolder(),
        VodResponseMapper(app.mapper2.HighlightTimeRangeMapper(), LocationResponseMapper()), UserTupleMapper,
        HighlightEntityMapper(), ContentRollingQnAMapper(),
        VodViewMapper(UserMapper(), ActivatedProductMapper(), HighlightTimeRangeMapper(), LocationMapper()),
        HighlightMapper(), MessageFirestoreEntityMapper(), NotificationFirestoreMapper(), LikeMapper(),
        ActivatedProductFirestoreMapper(), ActivatedProductEntityMapper(),
        TransactionRunner(db), ids, DeviceInfoImpl(context),
    )

    @After
    fun close() {
        // The server stops with no delay, and then the database is closed.
        server.stop(0)
        db.close()
    }

    @Test
    fun fetchedVodIsStoredWithItsOwnerProductAndCommentCount() {
        // This waits up to five seconds for the fetch and the store to finish.
        repository.fetchSearchHistory("v1").blockingAwait(5, TimeUnit.SECONDS)

        // blockingFirst() takes the first detail emitted from the stored data.
        val detail = repository.fetchSearchSuggestions("v1").blockingFirst()
        assertEquals("Spring sale", detail.title)
        assertEquals("u1", detail.owner.userId)
        assertEquals("Bag", detail.activatedProduct?.name)
        // The key comes from the content type and the VOD id, through the same KeyIdCache the
        // repository was given.
        val commentCount = db.commentEntryListInfoDao().observeInfo(ids.commentId(PlayType.Content.Vod("v1")))
        // The cast to a Flow of CommentEntryListInfoEntity is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val info = runBlocking { (commentCount as Flow<CommentEntryListInfoEntity>).first() }
        // The value 3 is the response's commentCount, read back as a Long.
        assertEquals(3L, info.commentCount)
    }
}
