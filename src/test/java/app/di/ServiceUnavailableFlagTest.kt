package app.di

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.presentation.MainActivity
import show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel

/**
 * The root's one `FlagStateHolder`: a 503 through the root's API client (its `ApiInterceptor`) raises
 * the flag the service-unavailable screen's view model (the activity's Hilt view-model map) reads, and
 * that view model loads the maintenance page from the root's web-page repository.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceUnavailableFlagTest {

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A loopback grip API: only the story below is down, every other path is not found.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    exchange.sendResponseHeaders(if (exchange.requestURI.path == "/stories/down/likes") 503 else 404, -1)
                    exchange.close()
                }
                start()
            }
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class) // getCompleted
    @Test
    fun a503FromTheApiRaisesTheFlagTheServiceUnavailableScreenReads() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<App>()
        val root = app.generatedComponent() as AppComponent

        val failure = runBlocking { runCatching { root.storyLikeRepositoryProvider.get().loadStoryLike("down") } }
        assertTrue(failure.isFailure)

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(activity)[ServiceUnavailableViewModel::class.java]

        assertTrue(viewModel.serviceUnavailable.value)
        // The page loads off the main thread and resumes on it.
        val deadline = System.currentTimeMillis() + 5_000
        while (!viewModel.webDestinationUrl.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("https://maintenance.shopcast.example", viewModel.webDestinationUrl.getCompleted().url)
    }
}
