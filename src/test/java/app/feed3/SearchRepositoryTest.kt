/*
 * Tests the search repository against a local HTTP server started once for the whole class. The
 * app's "grip.server.grip" system property points at that server, and the repository comes from
 * the application's generated component. The handler answers exactly two path-and-query pairs with
 * fixed JSON and returns 404 for every other request, so a request the repository forms
 * differently fails instead of matching. Each test reads its result with a five-second limit.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.model7.SearchQuery
import app.model7.SearchSuggestWord
import app.usecase.SearchAutocompleteUseCase
import app.usecase.SearchUseCase2
import app.usecase.SearchUseCase5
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
import show.grip.domain.model.SearchType

/** The root's search repository as the search result and suggestion screens' use cases reach it; the grip server is a loopback stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 makes the OS pick a free port. The real port is read back from server.address
            // when the base URL is built.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val query = exchange.requestURI.query.orEmpty()
                    // The query must match exactly: "query=mi" works, but an extra parameter or a
                    // different encoding gives a null body and therefore a 404.
                    val body = when (exchange.requestURI.path) {
                        "/search/suggest" -> if (query == "query=mi") """{"list":[{"suggest":"mina","from":1,"userId":"u1"}]}""" else null
                        "/search/related/gripper" -> if (query == "query=boots") """{"list":[{"userId":"u2","userName":"Bo","profileUrl":"p.png"}]}""" else null
                        else -> null
                    }?.toByteArray()
                    // A length of -1 tells HttpServer that no body follows. Otherwise the length
                    // is the body's byte count.
                    exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                    body?.let { b -> exchange.responseBody.use { it.write(b) } }
                    exchange.close()
                }
                start()
            }
            // This is set after start() so the chosen port is known. @BeforeClass runs before any
            // test instance exists, so the property is set before any repository field below is
            // created.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared before the server stops, so later classes in the same JVM do
            // not pick up this port.
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    /**
     * The repository comes from the app's own component, so it is wired the way the app wires it
     * rather than built by hand.
     */
    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).searchRepositoryProvider.get()

    @Test
    fun suggestionsForTypedTextAreReadBackUnderThatText() {
        // This fetches the suggestions for "mi" first. The autocomplete read below starts only
        // after this call completes or five seconds pass.
        SearchUseCase5(repository).execute(SearchUseCase5.Param("mi")).blockingAwait(5, TimeUnit.SECONDS)

        val words = SearchAutocompleteUseCase(repository).execute("mi").timeout(5, TimeUnit.SECONDS).blockingFirst()

        // The test expects "from":1 to come back as SearchType.USER with userId u1 kept, and the
        // remaining fields null.
        assertEquals(listOf(SearchSuggestWord("mina", SearchType.USER, null, "u1", null, null)), words)
    }

    @Test
    fun relatedGrippersOfAQueryAreUserSearches() {
        // "boots" is the only query the related path answers. Each related gripper is expected
        // back as a USER SearchQuery carrying its name, profile URL and id.
        val related = SearchUseCase2(repository).execute("boots").timeout(5, TimeUnit.SECONDS).blockingGet()

        assertEquals(listOf(SearchQuery("Bo", SearchType.USER, "p.png", "u2", null)), related)
    }
}
