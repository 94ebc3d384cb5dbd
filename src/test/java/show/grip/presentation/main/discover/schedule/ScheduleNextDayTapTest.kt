/*
 * Opens the schedule with two days that both answer an empty list, then taps the empty day's
 * next-day button through the activity window. The test expects the tab selection to move to the
 * second day and that day's first page to be requested. Routes are registered on the class's
 * AppRun server before launch. `shown` restricts view searches to views visible on screen, so
 * copies inside off-screen pages are skipped.
 */
package show.grip.presentation.main.discover.schedule

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import di.DiscoverScheduleTabParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The schedule opened on a day with no schedules: a tap on the empty day's next-day button moves the schedule to the next day. */
@RunWith(RobolectricTestRunner::class)
class ScheduleNextDayTapTest {

    /**
     * Drops a whole subtree once a view is not shown, since isShown is then false for every
     * descendant as well.
     */
    private fun shown(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aTapOnTheEmptyDaysNextDayButtonShowsTheNextDay() {
        standIn.routes["GET /schedules/days"] = { _ ->
            """{"list":[{"day":15,"caption":"Mon","dayoff":false,"date":"2026-12-15"},{"day":16,"caption":"Tue","dayoff":false,"date":"2026-12-16"}]}"""
        }
        // Every date gets an empty list, so the first day shows its empty state with the next-day
        // button.
        standIn.routes["GET /schedules"] = { _ -> """{"cursor":0,"more":false,"list":[]}""" }
        val activity = AppRun.launch()
        AppRun.mainNav(activity).openSchemeEndPoint(DiscoverScheduleTabParser().parse(Uri.parse("gripshow://discoverSchedule")).blockingGet())

        val root = activity.window.decorView
        // Requires the button to be enabled and laid out (width > 0), so the tap lands on a view
        // that can react.
        fun nextDay() = shown(root).filterIsInstance<TextView>().firstOrNull { it.text == "See the next day" && it.isEnabled && it.width > 0 }
        assertTrue(AppRun.idleUntil { nextDay() != null })
        val tabs = shown(root).filterIsInstance<TabLayout>().single()
        assertEquals(0, tabs.selectedTabPosition)

        // A finger's tap at the button's centre, through the activity's window.
        AppRun.tap(activity, nextDay()!!)

        assertTrue(AppRun.idleUntil { tabs.selectedTabPosition == 1 })
        // Recorded requests join the method and the URI, the same form as the route keys.
        assertTrue(AppRun.idleUntil { "GET /schedules?date=2026-12-16&cursor=0" in standIn.requests })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
