/*
 * Checks that a signed-in member's review report is posted to a loopback server and then the
 * "received" toast shows. The class setup starts a server on a free port that records each request
 * as "METHOD path body" and answers 200. It also points `grip.server.grip` at that server. The
 * test builds `ReviewActionViewModel` from the app component's real repositories, with a fake
 * session that is signed in and a toast sink that records messages. It invokes the submitter, and
 * then pumps the main looper until a toast arrives or 5 seconds pass.
 */
package app.main.navigation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.MemberRepository
import app.di.AppComponent
import app.events.CallbackSink
import app.usecase.LoginStatusUseCase
import app.usecase.ReviewListUseCase2
import app.usecase.ReviewReportUseCase
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Flowable
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.domain.model.ReportType
import testing.fake

/**
 * The review screens' report submit ([ReportSubmitter], the text report dialog's callback): a signed-in
 * member's report of a review is posted to the grip server (a loopback stand-in here), then the
 * common toast says it was received.
 */
@RunWith(RobolectricTestRunner::class)
class ReportSubmitterTest {

    companion object {
        private lateinit var server: HttpServer
        /**
         * The list is synchronized because the server handler adds to it on its own thread while
         * the test thread reads it.
         */
        private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
                    requests += "${exchange.requestMethod} ${exchange.requestURI.path} $body"
                    // 200 with a length of -1 sends no body, and the closing call ends the
                    // exchange.
                    exchange.sendResponseHeaders(200, -1)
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

    @Test
    fun aMembersReviewReportIsPostedThenTheReceivedToastShows() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val root = app.generatedComponent() as AppComponent
        val toasts = Collections.synchronizedList(mutableListOf<String>())
        // The member session emits true, so the report goes ahead as a signed-in member.
        val member = LoginStatusUseCase(fake<MemberRepository>("observeMemberSession" to { Flowable.just(true) }))
        val viewModel = ReviewActionViewModel(
            app, member, ReviewReportUseCase(root.reviewRepositoryProvider.get()), ReviewListUseCase2(root.reviewRepositoryProvider.get()),
            root.throwableMessageMapperProvider.get(), fake<CallbackSink>("showTopPrimaryToast" to { toasts += it[0] as String }),
        )

        // Reports review 12 as SPAM with the reason "fake goods".
        ReportSubmitter(viewModel, 12L).invoke(ReportType.SPAM, "fake goods")
        val deadline = System.currentTimeMillis() + 5_000
        // The loop waits on the toast and not the request, because the toast only follows a
        // completed post. On timeout `toasts` stays empty and the checks below fail.
        while (toasts.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly one request is expected, with SPAM encoded as reportType 6 and the review id
        // nested under `reviewReportParam` as `reviewSeq` 12.
        assertEquals(listOf("""POST /report/4 {"reportType":6,"reason":"fake goods","reviewReportParam":{"reviewSeq":12}}"""), requests)
        assertEquals(listOf(app.getString(show.grip.R.string.report_complete_message)), toasts)
    }
}
