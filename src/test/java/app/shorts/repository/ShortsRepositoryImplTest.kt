/*
 * Runs ShortsRepositoryImpl against an in-memory Room database and a local HTTP server that serves
 * the shorts endpoints. A loaded shorts is read back through observeShorts. Then a like request
 * that the server rejects is expected to throw and leave the stored like state as it was. The
 * server is created before the repository because its chosen port forms Retrofit's base URL.
 */
package app.shorts.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.debug.UrlProvider
import app.json3.ShortsLocalDataSource
import app.shorts.cache.ShortsCountStore
import app.shorts.remote.ShortsApi
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The shorts play screen's data: a shorts loaded from the server, then liked while the server refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShortsRepositoryImplTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context path matches by prefix, so the like request under /shorts/s1 also reaches
        // this handler.
        createContext("/shorts/s1") { exchange ->
            // GET answers the shorts; the like request (POST .../like) fails on the server.
            val (code, body) = if (exchange.requestMethod == "GET" && exchange.requestURI.path == "/shorts/s1") 200 to SHORTS
            else 500 to "{}"
            val bytes = body.toByteArray()
            // Closing the response body through use also ends the exchange.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShortsDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = ShortsRepositoryImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ShortsApi::class.java),
        UrlProvider(),
        db.shortsEntityDao(),
        db.shortsOwnerDao(),
        db.shortsProductDao(),
        db.shortsReservationDao(),
        db.myShortsDao(),
        ShortsCountStore(),
        ShortsLocalDataSource(db),
    )

    @After
    fun close() {
        db.close()
        server.stop(0)
    }

    @Test
    fun loadedShortsIsObservedAndAFailedLikeIsRolledBack() = runBlocking {
        repository.loadShorts("s1")
        val loaded = repository.observeShorts("s1").first()!!
        assertEquals("grip", loaded.owner.userName)
        assertEquals("p1", loaded.product!!.productId)
        assertEquals(4L, loaded.likeCount)

        // The 500 answer makes the Retrofit call throw HttpException, which runCatching captures
        // for the check below.
        val failure = runCatching { repository.selectShortsLike("s1") }.exceptionOrNull()
        assertTrue(failure is HttpException)
        // Read after the failure: the test expects the values from before the like, not liked and
        // a count of 4.
        val after = repository.observeShorts("s1").first()!!
        assertFalse(after.userLiked)
        assertEquals(4L, after.likeCount)
    }

    private companion object {
        /**
         * Shorts JSON in which activatedProduct is expected to become the loaded product and owner
         * the loaded owner.
         */
        const val SHORTS = """{"shortsId":"s1","title":"t","likeCount":4,"userLiked":false,
            "owner":{"userId":"u1","userName":"grip"},
            "activatedProduct":{"productId":"p1","name":"n","price":"1000"},
            "reservation":{"reservationId":"r1"}}"""
    }
}
