/*
 * Launches the app against the loopback server, opens the notification deep link and checks the
 * layout of the category tab strip. It waits for five laid-out tabs with their names in order,
 * then checks that they share one top edge, do not overlap from left to right and start below the
 * title bar. The companion starts the server once before the class and stops it afterwards.
 */
package show.grip.presentation.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LoopbackApp

/** The notification screen's category tabs stand in one row under its title bar, each laid out with its name. */
@RunWith(RobolectricTestRunner::class)
class NoticeCategoryTabsTest {

    /**
     * Collects every TextView under a view depth-first in child order, so a tab's texts are joined
     * in the order they sit in the tree.
     */
    private fun texts(view: View): List<TextView> = when {
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCategoryTabsAreDrawnInOneRow() {
        val activity = LoopbackApp.launch()
        LoopbackApp.open(activity, "gripshow://notification")
        val screen = LoopbackApp.currentScreen(activity) as ActivityNavDestFragment
        val tabs = screen.requireBinding().recyclerView
        // Only children with a nonzero width and height count, so rows that are not yet measured
        // are left out.
        fun laidOutTabs() = (0 until tabs.childCount).map { tabs.getChildAt(it) }.filter { it.width > 0 && it.height > 0 }

        // Waits for exactly five laid-out tabs, so an extra or missing category fails here.
        assertTrue(LoopbackApp.idleUntil { laidOutTabs().size == 5 })
        val names = listOf("Notifications", "Broadcasts", "Orders", "Activity", "Service")
        assertTrue(LoopbackApp.idleUntil { laidOutTabs().map { tab -> texts(tab).joinToString { it.text } } == names })
        // One row: every tab at the same height, left to right.
        assertEquals(1, laidOutTabs().map { it.top }.toSet().size)
        // a.right <= b.left for each neighbouring pair means the tabs do not overlap and run left
        // to right in child order.
        assertTrue(laidOutTabs().zipWithNext().all { (a, b) -> a.right <= b.left })
        assertTrue(tabs.top >= screen.requireBinding().titleBar.bottom)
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
