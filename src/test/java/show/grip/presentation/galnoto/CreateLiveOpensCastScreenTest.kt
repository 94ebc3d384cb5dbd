/*
 * Runs end-to-end seller flows from the main screen against SellerStart's local server, whose
 * answers map is keyed by "METHOD /path" and whose requests list logs each call. openCastScreen
 * sets the canned answers and grants permissions. It then goes through the Create tab and its
 * bottom sheet, picks and crops a cover, types a title and presses start, and waits for the cast
 * screen. Each test first opens a one-slot loopback ServerSocket as the ingest server and puts its
 * port into the GET live answer, so the publisher's connection reaches the test.
 */
package show.grip.presentation.galnoto

import android.Manifest
import android.content.Intent
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.shared.view.BindingModelListTabView
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateLiveOpensCastScreenTest {

    /**
     * A seller creates a live from the Create tab (title and cover) and waits for the live cast screen; the seller's
     * current live (GET live) is "live1", "Spring live", owned by "u1", with its ingest address on [ingestPort].
     */
    private fun openCastScreen(ingestPort: Int): show.grip.presentation.MainActivity {
        // Answers are registered before launch, so the very first matching requests already find
        // them.
        SellerStart.answers["POST /upload/multipart"] = """{"path":"covers/c1.jpg"}"""
        SellerStart.answers["GET /live/image/validate"] = """{"code":0,"message":null}"""
        SellerStart.answers["POST /live"] = """{"liveId":"live1","title":"Spring live","streamUrl":"rtmp://127.0.0.1/live","streamName":"s1"}"""
        // Only this answer carries the test's port, and the ingest connection the first test
        // awaits arrives on it, so the cast screen connects to the address from GET live.
        SellerStart.answers["GET /live"] = """{"liveId":"live1","title":"Spring live","streamUrl":"rtmp://127.0.0.1:$ingestPort/app",""" +
            """"streamName":"s1","owner":{"userId":"u1","userName":"seller"}}"""
        val controller = SellerStart.launch()
        val activity = controller.get()
        // Granted up front, so the camera and microphone checks pass without any permission
        // dialog.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // firstNotNullOf throws if no attached fragment's view contains the tab list.
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        // The tab is picked by the enum's ordinal, which only works while the tab list is in
        // MainTabType order.
        tabs.tabViewAt(MainTabType.GALNOTO.ordinal)!!.performClick()
        SellerStart.waitFor { activity.find<co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment>()?.view != null }
        activity.find<co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment>()!!.requireView().findViewById<View>(R.id.bottom_container).performClick()
        assertTrue(SellerStart.waitFor { activity.find<GripShowCreateStreamingFragment>()?.view != null })

        activity.find<GripShowCreateStreamingFragment>()!!.requireView().findViewById<View>(R.id.thumbnail_button).performClick()
        val picked = SellerStart.imageFile("cover.png", 600, 900)
        // The result Intent returned to the next started activity carries the picked image's URI
        // as its data.
        SellerStart.answerNextStarted(activity) { Intent().setData(picked) }
        SellerStart.answerCrop(activity)
        val fragment = activity.find<GripShowCreateStreamingFragment>()!!
        // ViewModelProvider on the fragment returns the instance already in the fragment's store,
        // so this is the state the screen itself uses.
        val state = androidx.lifecycle.ViewModelProvider(fragment)[app.ui.actions3.CreateStreamingViewModel::class.java].uiStateLiveData
        // Start is pressed only once the cropped cover has reached the UI state.
        assertTrue(SellerStart.waitFor { state.value?.coverImage != null })
        fragment.requireView().findViewById<android.widget.EditText>(R.id.title_edit_text).setText("Spring live")
        fragment.requireView().findViewById<View>(R.id.start_button).performClick()

        // The trailing space after the path tells "POST /live" apart from longer paths such as
        // "POST /live/live1/message".
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("POST /live ") } })
        assertTrue(SellerStart.waitFor { activity.find<GalnoToNavDestFragment>()?.view?.findViewById<View>(R.id.interaction_view) != null })
        return activity
    }

    /** A seller creates a live from the Create tab (title and cover); once the server has created it, the live cast screen opens. */
    @Test
    fun creatingALiveOpensTheLiveCastScreen() {
        // The seller's current live (GET live) gives the ingest address: a local RTMP server, which sees the handshake's C0.
        val ingest = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        // Holds the single value the server thread reads from the first accepted connection.
        val c0 = java.util.concurrent.LinkedBlockingQueue<Int>()
        // Accepts one connection, reads one byte, then closes that socket and the server through
        // use.
        Thread { ingest.use { server -> server.accept().use { c0 += it.getInputStream().read() } } }.start()
        val activity = openCastScreen(ingest.localPort)
        assertTrue(SellerStart.waitFor { c0.isNotEmpty() })
        // read() returns -1 if the connection closed before any byte arrived, so this check needs
        // the publisher's first handshake byte.
        assertEquals(3, c0.poll())

        // An unstable publishing connection shows the unstable-network dialog over the screen.
        activity.find<GalnoToNavDestFragment>()!!.galnoToViewModel.networkUnstable.value = true
        assertTrue(SellerStart.waitFor { activity.find<UnstableNetworkDialogFragment>()?.view != null })
    }

    /**
     * The live cast screen shows the camera's preview, the live's title and the live's chat messages (its Firestore
     * chat), and its chat input sends the typed message (`POST live/{liveId}/message`).
     */
    @Test
    fun theLiveCastScreenShowsThePreviewTitleAndChatAndSendsAMessage() {
        val ingest = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        // readBytes keeps reading until the publisher closes, so the ingest connection stays open
        // for the whole test.
        Thread { ingest.use { server -> server.accept().use { it.getInputStream().readBytes() } } }.start()
        SellerStart.answers["POST /live/live1/message"] = """{"code":0}"""
        val activity = openCastScreen(ingest.localPort)
        val screen = activity.find<GalnoToNavDestFragment>()!!.requireView()
        // Writes two messages ordered by seq into the live1 chat document that the screen listens
        // to; each chat row's text must become "nickname message".
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("streamings").document("live1").collection("bulk")
            .document("b1").set(mapOf("s" to 1L, "m" to listOf(
                mapOf("seq" to 1L, "userId" to "v1", "nickname" to "ann", "message" to "hello", "hash" to "h1"),
                mapOf("seq" to 2L, "userId" to "v2", "nickname" to "bob", "message" to "nice cover", "hash" to "h2"),
            )))

        val preview = screen.findViewById<android.view.ViewGroup>(R.id.player_view)
        // Waits until the preview has one child laid out with a non-zero size, not merely
        // attached.
        assertTrue(SellerStart.waitFor { preview.childCount == 1 && preview.getChildAt(0).width > 0 && preview.getChildAt(0).height > 0 })
        val title = screen.findViewById<android.widget.TextView>(R.id.title_text)
        assertTrue(SellerStart.waitFor { title.text.toString() == "Spring live" && title.width > 0 })
        val chat = screen.findViewById<View>(R.id.chat_recycler_view)
        // The chat rows must show up in seq order and the list must have a height.
        assertTrue(SellerStart.waitFor { SellerStart.texts(chat) == listOf("ann hello", "bob nice cover") && chat.height > 0 })

        val input = screen.findViewById<android.widget.EditText>(R.id.input_field)
        input.setText("welcome all")
        // Fires the field's editor action as a keyboard send key would, with no send button
        // involved.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        // Matching "welcome all" within a logged request means the log holds enough of the body to
        // show the typed text was sent.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("POST /live/live1/message ") && "welcome all" in it } })
    }

    /** Back on the live cast screen while the live is on air asks whether to end it; ending it ends the live on the server and leaves. */
    @Test
    fun backOnTheLiveCastScreenAsksToEndTheLive() {
        val ingest = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        Thread { ingest.use { server -> server.accept().use { it.getInputStream().readBytes() } } }.start()
        SellerStart.answers["DELETE /live/live1"] = "{}"
        val activity = openCastScreen(ingest.localPort)
        val cast = activity.find<GalnoToNavDestFragment>()!!
        // Back is pressed only after the stream info has loaded, so the screen treats the live as
        // on air.
        assertTrue(SellerStart.waitFor { cast.galnoToViewModel.streamInfo.value != null })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(SellerStart.waitFor { activity.find<co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment>()?.view?.let { "End the live?" in SellerStart.texts(it) } == true })
        val dialog = activity.find<co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment>()!!.requireView()
        // The cast screen is still attached while the dialog shows, so back alone did not leave
        // it.
        assertTrue(activity.find<GalnoToNavDestFragment>() != null)
        // The second button confirms ending the live, which must send the DELETE and then close
        // the cast screen.
        dialog.findViewById<android.widget.TextView>(R.id.secondButton).performClick()

        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("DELETE /live/live1 ") } })
        assertTrue(SellerStart.waitFor { activity.find<GalnoToNavDestFragment>() == null })
    }

    companion object {
        /**
         * The server starts once before all three tests and stops after the last one.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = SellerStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SellerStart.stopServer()
    }
}
