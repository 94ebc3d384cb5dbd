/*
 * Launches the app against a local loopback server and opens a story's comment sheet from the home
 * screen's nav controller. It then types into the input and checks two things: send is enabled
 * only for non-blank text, and a tap posts the typed text to that story's comments path. The
 * companion starts the server and registers the canned answer once before the tests, and stops the
 * server after them.
 */
package co.dalleno.story.ui.comment

import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.shorts.navigation.Destination
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.LoopbackApp

/** A story's comment sheet: its send stays off while the input is blank, and sends the typed comment to the story. */
@RunWith(RobolectricTestRunner::class)
class StoryCommentSendTest {

    @Test
    fun aBlankCommentCannotBeSentAndATypedOneIs() {
        val activity = LoopbackApp.launch()
        val home = LoopbackApp.currentScreen(activity)!!
        // The story id "s1" here must match the path in the request check and in the canned
        // answer.
        NavHostFragment.findNavController(home).navigate(Destination.StoryComment.buildUriRequest(activity, "s1", "u2", 0))
        var sheet: StoryCommentDialogFragment? = null
        assertTrue(LoopbackApp.idleUntil {
            // The sheet may be at activity level, inside the nav host, or one level deeper, so the
            // search flattens two levels of child fragment managers and keeps each parent as well.
            sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                .flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<StoryCommentDialogFragment>().firstOrNull()
            // idleUntil keeps idling until the sheet exists and has created its view.
            sheet?.view != null
        })
        val view = sheet!!.requireView()
        val send = view.findViewById<TextView>(R.id.story_comment_send)
        val input = view.findViewById<EditText>(R.id.story_comment_input)
        assertFalse(send.isEnabled)
        // Whitespace-only text counts as blank, so send stays off.
        input.setText("   ")
        assertFalse(send.isEnabled)
        input.setText("Nice story")
        assertTrue(send.isEnabled)
        send.performClick()
        // Each recorded request is one string with method, path and body. The test waits until a
        // POST to the comments path carries the typed content.
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("POST /stories/s1/comments") && "\"content\":\"Nice story\"" in it } })
        // Neither an empty body nor the whitespace text was ever sent.
        assertFalse(LoopbackApp.requests.any { "\"content\":\"\"" in it || "\"content\":\"   \"" in it })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            // The answer has to be registered before any test runs, because the send triggers this
            // POST.
            LoopbackApp.answers["POST /stories/s1/comments"] = """{"commentCount":1,"minCommentSeq":7,"maxCommentSeq":7,"commentList":[]}"""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
