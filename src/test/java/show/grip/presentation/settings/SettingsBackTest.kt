/*
 * Drives the full app through LoopbackApp, opening settings by deep link and waiting for its
 * screen to be shown and laid out. For each of three rows it clicks the row, waits for the
 * fullScreenWeb destination, and presses back. It then lets 600 ms of looper time pass before
 * checking that settings is still the destination and still shown. The private helpers find rows
 * by their text and read the nav controller from the main container.
 */
package show.grip.presentation.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.view.settings.SettingsArrowItemView
import testing.LoopbackApp

@RunWith(RobolectricTestRunner::class)
class SettingsBackTest {

    /** The settings row whose title is [title]. */
    private fun row(view: View, title: String): View? = when {
        // A row matches only when one of its TextViews holds exactly the title. The walk is depth
        // first, and the first match wins.
        view is SettingsArrowItemView && texts(view).contains(title) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), title) }
        else -> null
    }

    /**
     * Collects the text of every TextView in the subtree in child order, EditText and Button
     * included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cast throws if the main container holds anything but MainNavFragment.
     */
    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment).navController

    /**
     * The check is true only for a SettingsNavDestFragment whose view is shown and has height. The
     * `== true` turns a missing screen or view into false.
     */
    private fun settingsShown(activity: MainActivity) =
        (LoopbackApp.currentScreen(activity) as? SettingsNavDestFragment)?.view?.let { it.isShown && it.height > 0 } == true

    /** Settings → Help, Privacy policy and Terms of service (each a full-screen web page) → Back: settings shows and stays. */
    @Test
    fun backFromAPageOpenedFromSettingsStaysOnSettings() {
        val activity = LoopbackApp.launch()
        LoopbackApp.open(activity, "gripshow://setting")
        assertTrue(LoopbackApp.idleUntil { settingsShown(activity) })

        for (title in listOf("Help", "Privacy policy", "Terms of service")) {
            // The screen is read again each round, so the row is searched in whichever settings
            // screen is current after the previous back.
            val screen = LoopbackApp.currentScreen(activity) as SettingsNavDestFragment
            row(screen.requireView(), title)!!.performClick()
            // The title is the assertion message, so a failure names the row that broke.
            assertTrue(title, LoopbackApp.idleUntil { navController(activity).currentDestination?.id == R.id.fullScreenWeb })

            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(title, LoopbackApp.idleUntil { settingsShown(activity) })
            // The page's event is not handed again to the settings that came back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertEquals(title, R.id.settingsNavDestFragment, navController(activity).currentDestination?.id)
            assertTrue(title, settingsShown(activity))
        }
    }

    /**
     * LoopbackApp is started once for the class and stopped after its last test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoopbackApp.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
