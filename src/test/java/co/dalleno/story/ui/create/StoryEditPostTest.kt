package co.dalleno.story.ui.create

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.shorts.navigation.Destination
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.LoopbackApp

/** "Post" on the member's own story in the story editor sends the edited story (PATCH stories/{id}). */
@RunWith(RobolectricTestRunner::class)
class StoryEditPostTest {

    @Test
    fun postingAnEditedOwnStorySendsIt() {
        val activity = LoopbackApp.launch()
        val home = LoopbackApp.currentScreen(activity)!!
        // As a story's "edit" menu item opens it (MainNavEventObserver on NavDestination.CreateStory).
        NavHostFragment.findNavController(home).navigate(Destination.CreateStory.buildUriRequest(activity, "s1"))
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.currentScreen(activity) is CreateStoryFragment })
        val editor = LoopbackApp.currentScreen(activity) as CreateStoryFragment
        // The story comes from the server: wait until the editor holds it rather than for a fixed time.
        assertTrue(LoopbackApp.idleUntil { editor.requireView().findViewById<TextView>(R.id.create_story_body).text.toString() == "My story" })

        editor.requireView().findViewById<View>(R.id.create_story_register).performClick()

        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("PATCH /stories/s1 ") && "\"description\":\"My story\"" in it } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            LoopbackApp.answers["GET /stories/s1"] = """{"storyId":"s1","user":{"userId":"me","userName":"Me"},
                "images":["https://img.example/1.jpg"],"description":"My story","tags":["spring"],"createdAt":1}"""
            LoopbackApp.answers["POST /live/reservations/validate"] = "{}"
            LoopbackApp.answers["PATCH /stories/s1"] = "{}"
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
