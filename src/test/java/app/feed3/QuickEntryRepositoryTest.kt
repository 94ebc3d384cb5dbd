/*
 * Starts a local HttpServer for the class, points the grip server property at it and takes the
 * quick contents repository from the generated component. The server answers only
 * /content/list/quick with three contents; every other path gets 404. The test seeds list "q" with
 * c1 and checks that the observed list is the seed followed by c2.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

/** The root's quick contents repository: a seeded list holds the seed, then the fetched contents but the seed; the grip server is a loopback stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuickEntryRepositoryTest {

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, which is read back below from
            // server.address.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestURI.path == "/content/list/quick")
                        """{"list":[{"contentId":"c1","contentType":2,"coverUrl":"1.png"},""" +
                            """{"contentId":"c2","contentType":2,"coverUrl":"2.png"},{"contentId":"c3","contentType":0}]}"""
                    else null
                    val bytes = body?.toByteArray()
                    // A length of -1 sends the 404 with no body.
                    exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                    bytes?.let { b -> exchange.responseBody.use { it.write(b) } }
                    exchange.close()
                }
                start()
            }
            // Set in @BeforeClass, before any test instance builds the repository field below.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Cleared so later test classes do not see this server's address.
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    private val repository = (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).quickEntryRepositoryProvider.get()

    @Test
    fun aSeededQuickListHoldsTheSeedAndTheOtherFetchedContents() {
        val seed = ContentKeyWithCover("c1", ContentType.VIDEO_CLIP, "1.png")
        // The last argument true selects the seeded case under test. The call waits up to five
        // seconds.
        repository.createDownloadTask("q", seed, true).blockingAwait(5, TimeUnit.SECONDS)

        val contents = repository.observeDownloadState("q").timeout(5, TimeUnit.SECONDS).blockingFirst() as List<*>

        // c1 appears once, as the seed, and c3 from the answer is not expected. contentType 2 is
        // read back as VIDEO_CLIP.
        assertEquals(listOf(seed, ContentKeyWithCover("c2", ContentType.VIDEO_CLIP, "2.png")), contents)
    }
}
