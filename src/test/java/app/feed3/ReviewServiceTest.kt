/*
 * Starts a local HttpServer that answers one review search query and one review comment query,
 * points the grip server property at it and takes the review repositories from the generated
 * component. The search test fetches the first page, then reads it back through the observing use
 * case. The comment test fetches review 42's latest page and reads the stored list with its
 * cursors. Any other path or query gets a 404.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.model7.BidirectionalList
import app.model7.CommentEntry
import app.model7.SearchReviewEntry
import app.usecase.CommentQuery
import app.usecase.CommentsByLiveUseCase
import app.usecase.ReviewSearchUseCase
import app.usecase.ReviewSearchUseCase2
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

/**
 * The root's review repositories as the review search and review comment screens' use cases reach them; the grip
 * server is a loopback stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewServiceTest {

    companion object {
        private lateinit var server: HttpServer

        /**
         * The single comment, seq 7, used in the comment page below.
         */
        private const val COMMENT = """{"commentSeq":7,"content":"Nice","user":{"userId":"u3","userName":"Cy"},"replyList":[]}"""

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val query = exchange.requestURI.query.orEmpty()
                    val body = when (exchange.requestURI.path) {
                        "/search/review/v2" -> if (query == "query=boots&cursor=0")
                            """{"cursor":5,"more":true,"totalReview":2,"list":[""" +
                                """{"subtitle":"","review":{"reviewSeq":11,"review":"Warm","user":{"userId":"u1","userName":"Al"}}},""" +
                                """{"subtitle":"","review":{"reviewSeq":12,"review":"Dry","user":{"userId":"u2","userName":"Bo"}}}]}""" else null
                        "/review/42/comment" -> if (query == "commentSeq=0&direction=${show.grip.domain.model.Direction.UP.code}")
                            """{"commentCount":1,"maxCommentSeq":7,"minCommentSeq":7,"commentList":[$COMMENT]}""" else null
                        else -> null
                    }?.toByteArray()
                    // A length of -1 sends the 404 with no body.
                    exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                    body?.let { b -> exchange.responseBody.use { it.write(b) } }
                    exchange.close()
                }
                start()
            }
            // Set in @BeforeClass, before any test instance builds the component fields below.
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

    private val component = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
    private val reviews = component.reviewRepositoryProvider.get()

    @Test
    fun aReviewSearchsFirstPageIsReadBackByItsQuery() {
        // Fetches the first page for "boots". The request must match the exact query the server
        // answers.
        ReviewSearchUseCase2(reviews).execute("boots").blockingAwait(5, TimeUnit.SECONDS)

        val found = ReviewSearchUseCase(reviews).execute("boots")
            .filter { (it as List<*>).isNotEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst() as List<*>

        // Reviews come back in the answered order: 11, then 12.
        assertEquals(listOf(11L, 12L), found.map { (it as SearchReviewEntry).reviewWithUserAndProductEntry.review.reviewSeq })
    }

    @Test
    fun theReviewCommentListsLatestPageIsReadWithItsCursors() {
        val comments = component.reviewCommentRepositoryProvider.get()

        // The fetch yields 7, the seq of the page's one comment.
        assertEquals(7L, CommentQuery(comments, 42L).execute(Unit).timeout(5, TimeUnit.SECONDS).blockingGet())
        val list: BidirectionalList<CommentEntry> = CommentsByLiveUseCase(comments, 42L).execute(Unit).timeout(5, TimeUnit.SECONDS).blockingFirst()

        assertEquals(listOf(7L), list.list.map { it.commentSeq })
        // Both cursors are 7, matching the page's min and max comment seq.
        assertEquals(7L to 7L, list.minCursor to list.maxCursor)
    }
}
