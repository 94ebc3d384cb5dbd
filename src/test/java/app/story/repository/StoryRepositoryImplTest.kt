package app.story.repository

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import story.usecase.GetStorySuggestions
import story.usecase.LoadProfileStories

/** The root's story repository (`storyRepositoryProvider`): a user's profile stories page by the cursor the story API (a loopback server) returned. */
@RunWith(RobolectricTestRunner::class)
class StoryRepositoryImplTest {

    companion object {
        private lateinit var server: HttpServer
        private val cursors: MutableList<String?> = Collections.synchronizedList(mutableListOf())

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val cursor = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("cursor=") }?.substringAfter('=')
                    val body = if (exchange.requestURI.path == "/v2/profile/u1/stories") {
                        cursors += cursor
                        when (cursor) {
                            "0" -> """{"cursor":17,"total":2,"more":true,"list":[{"storyId":"a"}]}"""
                            "17" -> """{"cursor":0,"total":2,"more":false,"list":[{"storyId":"b"}]}"""
                            else -> null
                        }
                    } else null
                    val bytes = body?.toByteArray()
                    exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                    bytes?.let { b -> exchange.responseBody.use { it.write(b) } }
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

    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).storyRepositoryProvider.get()

    @Test
    fun profileStoriesRefreshThenLoadTheNextPageByTheStoredCursorUntilNoMore() = runBlocking {
        LoadProfileStories(repository).fetch("u1", showLoading = false)
        (repository as StoryRepositoryImpl).loadProfileStories(20, "u1")
        repository.loadProfileStories(20, "u1")

        assertEquals(listOf("0", "17"), cursors)
        assertEquals(listOf("a", "b"), GetStorySuggestions(repository)("u1").first().map { it.storyId })
    }
}
