/*
 * Takes the story repository from the app's generated component and runs it against a loopback
 * server that is set up once per class. Profile-story pages are answered according to the cursor
 * query parameter, and other requests from a fixed table. Each non-paging request is logged with
 * its body so the order of calls can be checked. The base URL is passed through a system property
 * that must be in place before the repository is taken from the component, so the server starts in
 * @BeforeClass.
 */
package app.story.repository

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.story.model.StoryData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import story.usecase.GetStorySuggestions
import story.usecase.LoadProfileStories

/** The root's story repository (`storyRepositoryProvider`) against the story API (a loopback server). */
@RunWith(RobolectricTestRunner::class)
class StoryRepositoryImplTest {

    companion object {
        private lateinit var server: HttpServer
        /**
         * The server thread writes these lists while the test thread reads them, hence the
         * synchronized wrappers. They live for the whole class and are not cleared between tests.
         */
        private val cursors: MutableList<String?> = Collections.synchronizedList(mutableListOf())
        private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
        /**
         * Answers keyed by method and path. An empty string means a 200 response with no body.
         */
        private val answers = mapOf(
            "GET /stories/s1/comments" to """{"minCommentSeq":5,"maxCommentSeq":5,"commentCount":1,"commentList":[{"commentSeq":5,"content":"hi","replyCount":1}]}""",
            "GET /stories/s1/comments/5/replies" to """{"commentSeq":5,"content":"hi","replyCount":1,"replyList":[{"commentSeq":6,"content":"yo"}]}""",
            "PUT /v2/profile/story/s1/pin" to "",
            "POST /stories/views/increase" to "",
        )

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val cursor = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("cursor=") }?.substringAfter('=')
                    val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
                    // Paging requests end in /stories and are kept out of requests, so the first
                    // test's pages do not appear in the second test's log.
                    if (!key.endsWith("/stories")) requests += "$key ${exchange.requestBody.reader().readText()}"
                    // Cursor 0 gives page a with next cursor 17 and more set. Cursor 17 gives page
                    // b with more false. Any other cursor gets a 404.
                    val body = if (exchange.requestURI.path == "/v2/profile/u1/stories") {
                        cursors += cursor
                        when (cursor) {
                            "0" -> """{"cursor":17,"total":2,"more":true,"list":[{"storyId":"a"}]}"""
                            "17" -> """{"cursor":0,"total":2,"more":false,"list":[{"storyId":"b"}]}"""
                            else -> null
                        }
                    } else answers[key]
                    val bytes = body?.toByteArray()
                    // HttpServer treats a length of 0 as a chunked body and -1 as no body. So an
                    // empty answer such as the pin reply (0 bytes) is sent as -1, and so is the
                    // 404.
                    exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong()?.takeIf { it > 0 } ?: -1)
                    bytes?.let { b -> exchange.responseBody.use { it.write(b) } }
                    exchange.close()
                }
                start()
            }
            // Points the app at the loopback server. It must be set before the repository is taken
            // from the component below.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("grip.server.grip")
            server.stop(0)
        }
    }

    /**
     * Each test instance gets the repository from the application's component through
     * storyRepositoryProvider.
     */
    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).storyRepositoryProvider.get()

    @Test
    fun profileStoriesRefreshThenLoadTheNextPageByTheStoredCursorUntilNoMore() = runBlocking {
        // The refresh loads from cursor 0. The next call loads cursor 17, and the third finds no
        // more pages and makes no request, so only two cursors are logged.
        LoadProfileStories(repository).fetch("u1", showLoading = false)
        (repository as StoryRepositoryImpl).loadProfileStories(20, "u1")
        repository.loadProfileStories(20, "u1")

        assertEquals(listOf("0", "17"), cursors)
        assertEquals(listOf("a", "b"), GetStorySuggestions(repository)("u1").first().map { it.storyId })
        assertEquals(listOf("a", "b"), (repository.getStoryList().first() as List<*>).map { (it as StoryData).storyId })
    }

    @Test
    fun aStoryIsPinnedAndReadAndALoadedCommentGetsItsReplies() = runBlocking {
        // The calls are awaited one after another, so the log below follows this order. The GET
        // bodies are empty, which leaves a trailing space in their entries.
        repository.pinStory("s1", true)
        repository.markStoryAsRead("s1")
        repository.fetchStoryComments("s1")
        // Replies are requested for comment seq 5, the one comment the previous call loaded.
        repository.fetchCommentReplies("5")

        assertEquals(
            listOf("PUT /v2/profile/story/s1/pin ", """POST /stories/views/increase {"storyIds":["s1"]}""", "GET /stories/s1/comments ", "GET /stories/s1/comments/5/replies "),
            requests,
        )
        assertEquals(listOf("yo"), repository.getCommentPager("s1").first().list.single().replyList.map { it.content })
    }
}
