/*
 * Builds FeedRepositoryImpl with real in-memory Room databases, a Retrofit FeedRemoteApi aimed at
 * a JDK HttpServer on a free loopback port, and the feed caches and store it needs. The server
 * counts every request to /feeds/recommend and always returns the same one-item page, with more
 * false and cursor 7. The tests read entries back through observeRecommendFeed, or count server
 * hits to see when the repository goes to the network. After each test, close stops the server and
 * closes both databases.
 */
package feed.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.convert.TransactionRunner
import app.feed.entry.FeedEntry
import app.json.GripGson
import co.dalleno.feed.data.source.local.database.FeedDatabase
import com.sun.net.httpserver.HttpServer
import feed.cache.FeedFollowingViewModeCache
import feed.remote.api.FeedRemoteApi
import feed.store.FeedEntryStore
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import show.grip.data.database.InMemoryDatabase

/** A recommend-feed page fetched from the server (a loopback HTTP server here) is stored and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedRepositoryImplTest {
    /**
     * Counts calls to the recommend endpoint. It is an AtomicInteger because the handler runs on
     * the server's own thread, not the test thread.
     */
    private val requests = AtomicInteger()
    /**
     * Port 0 lets the system choose a free port, which is read back through server.address.port.
     * The server starts as soon as the test instance is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/feeds/recommend") { exchange ->
            requests.incrementAndGet()
            // more false says there is no later page. The single item carries the values the first
            // test checks: feedId f1, accUserCount 12, contentId c1 and its title.
            val body = """{"more":false,"cursor":7,"list":[{"viewType":503,"viewId":"v1","feedId":"f1",
                "gameType":"NONE","accUserCount":12,"recommend":true,"feed":{"contentId":"c1","title":"Spring sale",
                "coverUrl":"cover.jpg","user":{"userId":"u1","userName":"Seller"}}}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * allowMainThreadQueries lets queries run on the runBlocking thread without Room rejecting
     * them.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FeedDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A separate in-memory database backs the one TransactionRunner that FeedEntryStore and the
     * repository share.
     */
    private val cache = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()
    private val transactionRunner = TransactionRunner(cache)
    /**
     * The Retrofit instance uses GripGson.gson, so the server's JSON is decoded with the app's own
     * Gson settings.
     */
    private val repository = FeedRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create(GripGson.gson)).build()
            .create(FeedRemoteApi::class.java),
        db.getTagDao(), db.getBookmarkDao(), db.getLiveDao(), db.getCategoryEntryDao(), db.getUserDao(),
        db.getSearchDao(), db.getDraftDao(),
        FeedEntryListIdCache(),
        FeedEntryStore(
            db.getBookmarkDao(), db.getTagDao(), db.getLiveDao(), db.getCategoryDao(), db.getCategoryEntryDao(),
            db.getDraftDao(), db.getHistoryDao(), db.getUserDao(), db.getSearchDao(), db.getReadDao(),
            db.getPageDao(), db.getSettingDao(), transactionRunner,
        ),
        FeedFollowingViewModeCache(),
        transactionRunner,
    )

    @After
    fun close() {
        server.stop(0)
        db.close()
        cache.close()
    }

    @Test
    fun firstPageIsStoredAndReadBackAsContentEntries() = runBlocking {
        // The true second argument marks this as the first page.
        repository.loadRecommendFeed(null, true)

        val entries = repository.observeRecommendFeed(null).first()
        assertEquals(1, entries.size)
        // The cast fails the test if the stored item comes back as any other FeedEntry kind.
        val entry = entries[0] as FeedEntry.FeedContentEntry
        assertEquals("f1", entry.feedId)
        assertEquals(12, entry.accUserCount)
        assertEquals("c1", entry.feed.contentId)
        assertEquals("Spring sale", entry.feed.title)
    }

    @Test
    fun aFeedWithNoStoredEntryIsMarkedNotInterestedWithoutFailing() = runBlocking {
        // No entry is stored for f9. The call must finish without throwing, and exactly one
        // request must reach /feeds/recommend during it.
        repository.saveFeedPosition("f9", "c9", "recommend")

        assertEquals(1, requests.get())
    }

    @Test
    fun nextPageIsNotFetchedWhenTheStoredPageSaysNoMore() = runBlocking {
        repository.loadRecommendFeed(null, true)
        // The first call stores a page with more false, so this non-first call must return without
        // another request, leaving the count at 1.
        repository.loadRecommendFeed(null, false)

        assertEquals(1, requests.get())
    }
}
