/*
 * Runs the app's own Application under Robolectric and drives the punishment input taken from the
 * root component against a loopback HttpServer. The companion starts the server once for the class
 * and points the "grip.server.grip" system property at its port. Every request is recorded as
 * "METHOD path". The test calls request() and checks that a single GET to /user/punishment was
 * made. It also checks that the answer's JSON fields are held by currentPunishment().
 */
package punishment

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import punishment3.PunishmentType
import show.grip.App

/**
 * A seller's launch asks the grip server (a loopback stand-in here) for the seller's punishment
 * through the root's punishment record, which then holds the answer for the punishment dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PunishmentRequestTest {

    companion object {
        /**
         * This is set in startServer before any test runs.
         */
        private lateinit var server: HttpServer
        /**
         * The list is synchronized because the handler adds to it on the server's threads while
         * the test thread reads it.
         */
        private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // Every path gets the same 200 answer, so the recorded requests are the only proof
                // of which endpoint was called.
                createContext("/") { exchange ->
                    requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
                    val body = """{"punishSeq":7,"restriction":1,"title":"Live suspended","description1":"d1","description2":"d2"}"""
                        .toByteArray()
                    // The exact byte count is sent as the length, so the body goes out with a
                    // fixed length.
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                start()
            }
            // This is set in @BeforeClass, before each test's Application is created. The trailing
            // slash makes it a base URL for relative paths.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared so that later test classes do not point at a stopped server.
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    @Test
    fun theRequestedPunishmentIsKeptForTheDialog() {
        val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
        val punishment = root.punishmentInputProvider.get()

        // runBlocking waits until the suspending request has finished and its answer is stored.
        runBlocking { punishment.request() }

        assertEquals(listOf("GET /user/punishment"), requests)
        val current = punishment.currentPunishment()!!
        assertEquals(7L, current.punishSeq)
        // The JSON restriction of 1 is expected to pick the PunishmentType at index 1 of its
        // entries.
        assertEquals(PunishmentType.entries[1], current.type)
        assertEquals("Live suspended", current.title)
    }
}
