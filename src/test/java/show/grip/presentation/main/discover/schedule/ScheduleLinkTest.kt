/*
 * Launches MainActivity against a local HttpServer, opens the discover-schedule endpoint through
 * MainNavFragment, and checks the day tabs, the first day's list row and the requests the app
 * made. The companion server records every request URI in `requests`. It answers the launch PATCH,
 * the days list and the schedule pages, and returns 404 for anything else. `startServer` points
 * the app at it through the `grip.server.grip` system property before any activity is built, and
 * `stopServer` clears the property. The private helpers drain the main looper while polling and
 * walk fragment and view trees to find what the assertions read.
 */
package show.grip.presentation.main.discover.schedule

import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import di.DiscoverScheduleTabParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.main.discover.schedule.list.ScheduleListFragment
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The schedule link (`gripshow://discoverSchedule`, the activity list's empty-state button) from the main screen opens
 * the schedule: one tab per day the server lists, and the first day's schedules in its list. The app starts as in
 * show.grip.AppStartTest, with a loopback stand-in for its grip server that also answers the schedule calls.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleLinkTest {

    @Test
    fun scheduleLinkShowsTheDaysAndTheFirstDaysSchedules() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A fixed ANDROID_ID gives the app a known device id. The launch handler below echoes the
        // request's `deviceId` back as the rtdb tokens.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // The main fragment is placed after setup returns, so the cast on the next line waits
        // until it is in the container.
        waitFor { main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        val mainNav = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment

        // Blocking on the parser's Single opens the endpoint synchronously on the test thread.
        mainNav.openSchemeEndPoint(DiscoverScheduleTabParser().parse(Uri.parse("gripshow://discoverSchedule")).blockingGet())

        // The test waits on the list's row text rather than on the schedule fragment. That text
        // appears only once both the days call and the first day's page have been answered and
        // bound.
        waitFor { find(ScheduleListFragment::class.java, main.supportFragmentManager)?.view?.let { texts(it).contains("Morning live") } == true }
        val schedule = find(ScheduleFragment::class.java, main.supportFragmentManager)
        assertNotNull(schedule)
        val tabs = views(TabLayout::class.java, schedule!!.requireView()).single()
        assertEquals(2, tabs.tabCount)
        // Tab text joins the caption and the day number with a newline, so caption "Mon" with day
        // 15 reads "Mon\n15".
        assertEquals("Mon\n15", tabs.getTabAt(0)!!.text.toString())
        val row = texts(find(ScheduleListFragment::class.java, main.supportFragmentManager)!!.requireView())
        // `text2` and `text1` arrive as separate fields and are expected together as "10:00 Live".
        assertTrue(row.containsAll(listOf("Morning live", "10:00 Live", "Seller One", "Free shipping")))
        assertTrue(requests.contains("/schedules/days"))
        // The first page is requested with cursor 0 for the first listed day's date. This is the
        // query the server's dated branch matches.
        assertTrue(requests.contains("/schedules?date=2026-12-15&cursor=0"))
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 30 seconds, idling the main looper between checks so posted work and
        // LiveData updates run. On timeout it returns without failing, and the assertions that
        // follow report the problem.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search through the manager's fragments and then each fragment's child manager.
     * Only fragments with a created view match, so the caller can use requireView on the result.
     */
    private fun <T : Fragment> find(type: Class<T>, manager: FragmentManager): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.view != null) return type.cast(fragment)
            find(type, fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    /**
     * Collects every view of the type in the subtree: the root first, then each child's subtree in
     * child order.
     */
    private fun <T : View> views(type: Class<T>, view: View): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(type, group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(TextView::class.java, view).map { it.text.toString() }

    companion object {
        private lateinit var server: HttpServer
        /**
         * A copy-on-write list, because the server's handler thread appends while the test thread
         * reads.
         */
        private val requests = CopyOnWriteArrayList<String>()

        /**
         * The grip server's stand-in: a guest's launch as in show.grip.AppStartTest, two schedule days and one
         * schedule on the first; every other request gets 404.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port. The chosen port is read back from
            // `server.address` once the server has started.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val uri = exchange.requestURI
                    requests += uri.toString()
                    val body = when {
                        // Reads `deviceId` from the JSON body and reports a guest user, returning
                        // the id as both tokens.
                        exchange.requestMethod == "PATCH" && uri.path == "/user/launch" -> {
                            val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                                .asJsonObject.get("deviceId").asString
                            """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                        }
                        uri.path == "/schedules/days" ->
                            """{"list":[{"day":15,"caption":"Mon","dayoff":false,"date":"2026-12-15"},{"day":16,"caption":"Tue","dayoff":true,"date":"2026-12-16"}]}"""
                        // The dated branch comes before the plain `/schedules` branch, which would
                        // otherwise answer every date with an empty list.
                        uri.path == "/schedules" && uri.query.contains("date=2026-12-15") ->
                            """{"cursor":0,"more":false,"list":[{"scheduleSeq":1,"userId":"u1","userName":"Seller One","profileUrl":"","title":"Morning live","imageUrl":"","text1":"Live","text2":"10:00","reservationId":"r1","benefits":["Free shipping"],"featured":false}]}"""
                        uri.path == "/schedules" -> """{"cursor":0,"more":false,"list":[]}"""
                        else -> null
                    }?.toByteArray()
                    // A length of -1 tells HttpServer there is no body, which is the 404 case. A
                    // 200 response declares its exact byte count.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // Set after start() so the URL carries the port actually bound.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0)
            System.clearProperty("grip.server.grip")
        }
    }
}
