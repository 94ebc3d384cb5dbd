/*
 * Launches the app against the loopback server and shows the Create menu dialog on the home
 * screen's child fragment manager. It then clicks the menu's center_container row and waits until
 * the current screen is CreateStoryFragment. The companion starts the server once before the class
 * and stops it after.
 */
package co.dalleno.story.ui.create

import android.view.View
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.LoopbackApp

/** The Create menu's story row (its bare create-story route) opens the story editor for a new story. */
@RunWith(RobolectricTestRunner::class)
class CreateStoryFromMenuTest {

    @Test
    fun theCreateMenusStoryRowOpensTheStoryEditor() {
        val activity = LoopbackApp.launch()
        val home = LoopbackApp.currentScreen(activity)!!
        // As the main tab's Create button shows it.
        val menu = CalnoFenBottomDialogFragment()
        menu.show(home.childFragmentManager, null)
        // show only commits the dialog, so this waits until its view has been created before
        // clicking.
        LoopbackApp.idleUntil { menu.view != null }

        menu.requireView().findViewById<View>(R.id.center_container).performClick()

        assertTrue(LoopbackApp.idleUntil { LoopbackApp.currentScreen(activity) is CreateStoryFragment })
        // The absence of a storyId argument is what marks the editor as opened for a new story
        // rather than for editing one.
        assertNull(LoopbackApp.currentScreen(activity)!!.arguments?.getString("storyId"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoopbackApp.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
