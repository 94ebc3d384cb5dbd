/*
 * Launches the seller start with a canned answer for the live's message endpoint, then builds
 * OxStartViewModel by hand on the root component's game repository and message mapper. Firing
 * submitInput should send the OX start command as a live chat message. The test reads the recorded
 * request body and checks its message, its action and the prefix of its hash.
 */
package show.grip.presentation.gamestart.ox

import app.di.AppComponent
import app.events.CallbackSink
import app.usecase.GameCommandUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.SellerStart

@RunWith(RobolectricTestRunner::class)
class OxStartCommandTest {

    /** The OX quiz start dialog's submit sends the game's start command as a chat message of the live. */
    @Test
    fun startingAnOxQuizSendsItsCommandToTheLive() {
        // The answer is registered before launch, so it is in place when the request arrives.
        SellerStart.answers["POST /live/live1/message"] = """{"code":0,"message":""}"""
        val activity = SellerStart.launch().get()
        val root = (activity.application as show.grip.App).generatedComponent() as AppComponent
        // As GameStartOxFactory makes it, on the root's game repository.
        val viewModel = OxStartViewModel(
            activity.application, GameCommandUseCase(root.gameRepositoryProvider.get()), root.throwableMessageMapperProvider.get(),
            CommonBrabeLiaViewModel() as CallbackSink, "live1",
        )
        viewModel.streams.submitInput.accept(Unit)

        // Requests are recorded as the method and path followed by a space and the body. The
        // trailing space keeps longer paths that begin the same way from matching.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("POST /live/live1/message ") } })
        // Everything after "message " is the JSON body of the request.
        val body = JsonParser.parseString(SellerStart.requests.first { it.startsWith("POST /live/live1/message ") }.substringAfter("message ")).asJsonObject
        assertEquals("#ox", body.get("message").asString)
        assertEquals("ox", body.get("action").asString)
        // Only the hash's prefix is checked, since the rest of it is not fixed by this test.
        assertTrue(body.get("hash").asString.startsWith("seller1"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SellerStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SellerStart.stopServer()
    }
}
