package co.dalleno.feed.ui.tab.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageButton
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.AppRun
import testing.LoopbackApp

/** The Feed tab's title buttons (search, notifications, cart) show their icons at a tappable size; a tap on search opens the search. */
@RunWith(RobolectricTestRunner::class)
class FeedTabButtonsTapTest {

    @Test
    fun theTitleButtonsShowAndATapOnSearchOpensTheSearch() {
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://feed")
        AppRun.idleFor(3000)
        // The main tab pager slides to the tab as frames are drawn (its scroller moves on draw): draw one as the screen does.
        val window = activity.window.decorView
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        AppRun.idleFor(100)

        val density = activity.resources.displayMetrics.density
        val buttons = listOf(R.id.feed_tab_primary_button, R.id.feed_tab_secondary_button, R.id.feed_tab_action_button)
            .map { activity.findViewById<ImageButton>(it) }
        for (b in buttons) {
            val at = IntArray(2).also { b.getLocationInWindow(it) }
            assertTrue(b.isShown && b.width >= 24 * density && b.height >= 24 * density && at[0] >= 0 && at[0] + b.width <= window.width)
            assertNotNull(b.drawable)
        }
        val feed = LoopbackApp.currentScreen(activity)

        // A finger's tap at the search button's centre, through the activity's window.
        AppRun.tap(activity, buttons[0])

        assertTrue(AppRun.idleUntil { LoopbackApp.currentScreen(activity).let { it !== feed && it?.javaClass?.name?.contains("Search") == true } })
    }

    @Test
    fun leavingTheAppAndComingBackKeepsOneTabMediatorOnTheTabRow() {
        val controller = AppRun.launchController()
        val activity = controller.get()
        activity.schemeViewModel.handleUriString("gripshow://feed")
        AppRun.idleFor(3000)
        val tabs = activity.findViewById<TabLayout>(R.id.feed_tab_layout)
        val listeners = TabLayout::class.java.getDeclaredField("selectedListeners").apply { isAccessible = true }
        val before = (listeners.get(tabs) as List<*>).size

        // The user leaves the app (Home) and comes back to it, twice.
        repeat(2) { controller.pause().stop().restart().start().resume(); AppRun.idleFor(500) }

        assertEquals(before, (listeners.get(tabs) as List<*>).size)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
