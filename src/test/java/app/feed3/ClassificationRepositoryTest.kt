/*
 * Starts a loopback HTTP server once per class and points the app's "grip.server.grip" property at
 * it, so the component's repository talks to this server. One test refreshes content tag 7 through
 * one use case and reads it back through another, comparing the mapped tag with the JSON served.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.model7.ContentTag
import app.usecase.ClassificationUseCase4
import app.usecase.GetClassificationUseCase3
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
import show.grip.domain.model.ContentSubTag

/** The root's classification repository (`timelineApiProvider`), as the content tag screen's use cases reach it; the exhibition API is a loopback server. */
@RunWith(RobolectricTestRunner::class)
class ClassificationRepositoryTest {

    /**
     * The server lives in the companion so it is started once before all tests and shared by them.
     */
    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port; the property set below reads the actual
            // port back from the server.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = when {
                        // Only a path ending in "/tag/content/7" gets a body; any other request
                        // gets 404 with no body.
                        exchange.requestURI.path.endsWith("/tag/content/7") ->
                            """{"tagSeq":7,"tagName":"Food","scheme":"grip://tag/7","imagePath":"t.png","imageWidth":3,"imageHeight":4,""" +
                                """"children":[{"tagSeq":8,"tagName":"Kimchi","strong":true,"selected":false}]}"""
                        else -> null
                    }?.toByteArray()
                    // A length of -1 tells `HttpServer` there is no response body, which is the
                    // 404 case; otherwise the exact byte count is sent.
                    exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                    body?.let { b -> exchange.responseBody.use { it.write(b) } }
                    exchange.close()
                }
                start()
            }
            // The property must be set before any test instance is created, because the repository
            // field below is built when each instance is.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared first so later test classes do not pick up the stopped
            // server's address.
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).timelineApiProvider.get()

    @Test
    fun aRefreshedContentTagIsStoredAndReadBackByItsSeq() {
        // The refresh fetches tag 7 and stores it; the call waits at most 5 seconds for
        // completion.
        GetClassificationUseCase3(repository).execute(GetClassificationUseCase3.Param(7)).blockingAwait(5, TimeUnit.SECONDS)

        // Empty lists are skipped so the read waits for the stored tag. The 5-second timeout fails
        // the test if it never arrives.
        val tags = ClassificationUseCase4(repository).execute(ClassificationUseCase4.Param(7))
            .filter { (it as List<*>).isNotEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst()

        // `tagSeq`, `tagName`, `scheme`, `imagePath`, width 3 and height 4 map in order. The
        // single child keeps seq 8, "Kimchi", strong `true` and selected `false`.
        assertEquals(
            listOf(ContentTag(7, "Food", "grip://tag/7", "t.png", 3, 4, listOf(ContentSubTag(8, "Kimchi", true, false)))),
            tags,
        )
    }
}
