/*
 * Serves a story's likes from a loopback HTTP server and checks that the likes sheet shows them.
 * The class setup starts the server on a free port and points the `grip.server.grip` system
 * property at it. The view model factory is built from the app component's story-like repository
 * provider. `loaded` starts a load and pumps the main looper until the state leaves Loading. The
 * server must be running and the property set before any view model requests, and both are undone
 * after the last test.
 */
package app.insets

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import story.like.domain.StoryLikeDomain
import story.ui.state.SheetState

/** The likes sheet on the root's story-like repository: a story's likes come from the story API (a loopback server here). */
@RunWith(RobolectricTestRunner::class)
class StoryLikeViewModelTest {

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 asks the OS for any free port, so the real port is only known after the
            // server is bound. A backlog of 0 uses the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = when (exchange.requestURI.path) {
                        "/stories/s1/likes" -> """{"count":2,"list":[{"userName":"ann","profileUrl":"a.jpg"},{"userName":"bo","profileUrl":"b.jpg"}]}"""
                        else -> null
                    }?.toByteArray()
                    // Only `/stories/s1/likes` has a body, and every other path gets a 404. A
                    // length of -1 tells `HttpServer` that no body follows.
                    exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                    body?.let { b -> exchange.responseBody.use { it.write(b) } }
                    exchange.close()
                }
                start()
            }
            // This is set after `start()` so that the bound port can be read. The trailing slash
            // makes it a base URL for relative API paths.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared before the server stops, so later classes do not inherit an
            // address that no longer answers.
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    private val factory = StoryLikeViewModelFactory(
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).storyLikeRepositoryProvider,
    )

    /** Loads the sheet and waits for it to leave Loading (the call runs off the main thread and resumes on it). */
    private fun loaded(viewModel: StoryLikeViewModel): SheetState {
        viewModel.loadNext()
        // The 5-second deadline bounds the wait. On timeout the state is still Loading, and the
        // test fails on the comparison instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value == SheetState.Loading && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the work that resumes on the main thread. Without it,
            // the state could never change under Robolectric's paused looper.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiState.value
    }

    @Test
    fun theStoryLikesFromTheApiFillTheSheet() {
        assertEquals(
            SheetState.LikeItems(2, listOf(StoryLikeDomain(userName = "ann", profileUrl = "a.jpg"), StoryLikeDomain(userName = "bo", profileUrl = "b.jpg"))),
            loaded(factory.create("s1")),
        )
    }
}
