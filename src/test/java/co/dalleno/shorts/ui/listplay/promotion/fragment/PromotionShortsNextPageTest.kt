/*
 * Runs the full app into a promotion list-play and checks that swiping to its last shorts asks for
 * the next page. After the discover request, a curation click for component 31 opens
 * PromotionShortsListPlayFragment. The pager must list two shorts: the clicked p1 and p2 from the
 * first answer. A drag built from raw touch events then moves it to the second. The answer for
 * component 31 says more is true, so reaching the end sends a second request to the same path.
 */
package co.dalleno.shorts.ui.listplay.promotion.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.domain.model.ShortsCurationEntry
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import testing.MainScreenStart
import java.time.Duration

/**
 * The promotion shorts list-play with more shorts to come: a swipe up through the window reaches the last listed
 * shorts, which asks the server for the promotion's next page (a load-more first reads the stored cursor from the
 * database, off the main thread).
 */
@RunWith(RobolectricTestRunner::class)
class PromotionShortsNextPageTest {

    @Test
    fun swipingToTheLastShortsRequestsTheNextPage() {
        val activity = MainScreenStart.launch()
        // Clicks only once the discover screen has sent its first request.
        MainScreenStart.idleUntil { MainScreenStart.requests.any { it.startsWith("GET /discover/ ") } }
        // Entry p1 of component 31; 31 is the path segment the server answers below.
        ViewModelProvider(activity)[DiscoverNavigatorViewModel::class.java]
            .onShortsCurationClick(ShortsCurationEntry("p1", "Promo", "Seller", null, "https://cdn.example/p1.jpg", "", null, "u2"), 31L, null)
        assertTrue(MainScreenStart.idleUntil { MainScreenStart.currentScreen(activity) is PromotionShortsListPlayFragment })
        val pager = MainScreenStart.currentScreen(activity).requireView().findViewById<ViewPager2>(R.id.p_video)
        // Two items: the clicked p1 plus p2 from the first page.
        assertTrue(MainScreenStart.idleUntil { pager.adapter?.itemCount == 2 })

        // Activity touch coordinates are window-relative, so the pager's window position offsets
        // them.
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        val x = at[0] + pager.width / 2f
        // From 80% down the pager to 20%, an upward drag over 60% of its height.
        val (from, to) = at[1] + pager.height * 0.8f to at[1] + pager.height * 0.2f
        val t = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        // Ten moves 10 ms apart, with the looper clock advanced between them, give the pager a
        // gradual drag.
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        }
        // The UP at 110 ms ends the gesture on the target point.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0))

        assertTrue(MainScreenStart.idleUntil { pager.currentItem == 1 })
        // Two requests: the first page when the screen opened and the next page asked for at the
        // end.
        assertTrue(MainScreenStart.idleUntil { MainScreenStart.requests.count { it.startsWith("GET /discover/promotion-components/31 ") } == 2 })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // more is true with cursor 7, so the promotion reports a further page.
            MainScreenStart.answers["GET /discover/promotion-components/31"] = """{"promotionType":1,"cursor":7,"more":true,
                "promotionComponentSeq":31,"promotionList":[{"mediaType":"SHORTS","shorts":{"shortsId":"p2","coverUrl":"https://cdn.example/p2.jpg"}}]}"""
            // Profile answer for u2, the clicked entry's owner.
            MainScreenStart.answers["GET /v2/profile"] = """{"userId":"u2","userName":"grip","tabList":[{"title":"Home","type":"HOME"}]}"""
            // Routes are registered before the server starts.
            MainScreenStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
