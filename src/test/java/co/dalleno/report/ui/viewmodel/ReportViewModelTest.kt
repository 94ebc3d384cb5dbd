/*
 * Runs the report dialog's submit end to end over HTTP. The companion starts a loopback server
 * once per class and publishes its base URL as a system property. The server records every request
 * it gets as method, path and body. submit stores a target in the app's argument store and builds
 * the view model with the returned navId on the app component's report repository. It then submits
 * a spam report and waits until an action arrives. The tests compare the recorded requests for
 * each target kind.
 */
package co.dalleno.report.ui.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.model5.ReportDomain
import app.report.submit.ReportRequest2
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.Report
import show.grip.App
import show.grip.domain.model.ReportType

/**
 * The report dialog's submit on the root's report repository: the target stored under the navId
 * the dialog is opened with is posted to the report API (a loopback server here), then the dialog
 * is told to close.
 */
@RunWith(RobolectricTestRunner::class)
class ReportViewModelTest {

    companion object {
        private lateinit var server: HttpServer
        /**
         * Synchronized because the server's handler thread appends while the test thread reads and
         * clears the list.
         */
        private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port; the real port is read back for the base
            // URL.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
                    // Recorded as method, path and body, the exact form the tests compare against.
                    requests += "${exchange.requestMethod} ${exchange.requestURI.path} $body"
                    // Status 200 with length -1 sends no response body.
                    exchange.sendResponseHeaders(200, -1)
                    exchange.close()
                }
                start()
            }
            // Set once for the class; stopServer clears it again before stopping the server.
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
     * The server and its list are shared by all tests in the class, so each test starts from an
     * empty list.
     */
    @Before
    fun clearRequests() = requests.clear()

    /** Opens the dialog's view model on [target] and submits a spam report; gives its actions once one arrives. */
    private fun submit(target: ReportDomain): List<String> {
        val app = ApplicationProvider.getApplicationContext<App>()
        val appComponent = app.generatedComponent() as AppComponent
        val argumentStore = ActivityComponent.argumentStore(appComponent)
        // The navId the target is stored under; the view model is given it through the saved
        // state.
        val navId = argumentStore.setReportDetail(target)
        val viewModel = ReportViewModel(
            app,
            Report(appComponent.reportRepositoryProvider.get()),
            argumentStore,
            SavedStateHandle(mapOf("navId" to navId)),
            appComponent.sharedRepository,
            ReportRequest2(),
        )
        // Synchronized because an unconfined collector appends on whichever thread emits the
        // action.
        val actions = Collections.synchronizedList(mutableListOf<String>())
        // Unconfined, so collection starts at once and each action is appended as soon as it is
        // emitted.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { viewModel.actions.collect { actions += it } }

        viewModel.submitRequest(ReportType.SPAM, null)
        // The submit goes through a real HTTP exchange on another thread. The main looper is
        // therefore idled in a loop until an action arrives or 5 seconds pass; if none arrives,
        // the returned list is empty.
        val deadline = System.currentTimeMillis() + 5_000
        while (actions.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Stops collecting so the scope does not outlive the test.
        collector.cancel()
        return actions
    }

    @Test
    fun aStoryReportIsPostedToTheReportApiWithTheChosenReasonAndClosesTheDialog() {
        val actions = submit(ReportDomain.StoryReportDomain("s1"))

        // One POST per submit; the path number and the parameter key follow the target kind, here
        // carrying the story id.
        assertEquals(listOf("""POST /report/9 {"reportType":6,"storyReportParam":{"storyId":"s1"}}"""), requests)
        assertEquals(listOf(ApplicationProvider.getApplicationContext<App>().getString(co.dalleno.report.R.string.report_complete_message)), actions)
    }

    @Test
    fun aChatReportIsPostedWithTheReportedMessage() {
        submit(ReportDomain.ChatReportDomain("l1", "u1", "hi", 5L, 7L))

        // All of the chat target's fields are sent: live id, user id, message, chat time and seq.
        assertEquals(
            listOf("""POST /report/2 {"reportType":6,"chatReportParam":{"liveId":"l1","userId":"u1","message":"hi","chatAt":5,"chatSeq":7}}"""),
            requests
        )
    }

    @Test
    fun aShortsCommentReportIsPostedWithTheReportedComment() {
        submit(ReportDomain.ShortsCommentReportDomain("s1", 3L))

        // The comment seq 3 is sent together with its shorts id.
        assertEquals(
            listOf("""POST /report/8 {"reportType":6,"shortsCommentReportParam":{"shortsId":"s1","shortsCommentSeq":3}}"""),
            requests
        )
    }
}
