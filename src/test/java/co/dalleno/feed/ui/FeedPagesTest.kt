package co.dalleno.feed.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.following.feed.FollowingFeedAdapter
import app.list.click.StoryViewHolder
import app.shorts3.ShortsViewHolder
import co.dalleno.shorts.ui.listplay.feed.fragment.FeedShortsListPlayFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

/** The Feed tab, opened by its link from the main screen, with the stand-in answering its two lists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedPagesTest {

    private fun story(n: Int) =
        """{"viewType":501,"feed":{"storyId":"s$n","user":{"userId":"u$n","userName":"User $n"},"images":["http://127.0.0.1:1/$n.png"],"description":"Story text $n","likeCount":$n}}"""

    private fun shorts(n: Int) =
        """{"viewType":502,"viewId":"v$n","feedId":"f$n","feed":{"shortsId":"sh$n","description":"Shorts $n","owner":{"userId":"u$n","userName":"User $n"}}}"""

    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root) && root.isShown) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    @Before
    fun forget() {
        standIn.requests.clear()
        standIn.routes.clear()
    }

    private fun openFeed() = AppRun.launch().also {
        it.schemeViewModel.handleUriString("gripshow://feed")
        AppRun.idleFor(3000)
    }

    @Test
    fun theRecommendedListLoadsEachPageOnceUpToTheLastAndItsCardTextsStandApart() {
        standIn.routes["GET /feeds/recommend"] = { q ->
            if (q.contains("cursor=0")) """{"more":true,"cursor":3,"list":[${story(1)},${story(2)},${story(3)}]}"""
            // The second page takes a while, as a server's may: the list's end is reached again meanwhile.
            else """{"more":false,"cursor":6,"list":[${story(4)},${story(5)},${story(6)}]}""".also { Thread.sleep(1500) }
        }
        val activity = openFeed()
        val list = views(activity.window.decorView, RecyclerView::class.java).first { it.adapter is FollowingFeedAdapter }
        assertTrue(AppRun.idleUntil { list.adapter?.itemCount == 3 && list.childCount > 0 })
        // Each story card's texts (name, date, text, likes) lie apart.
        val card = list.getChildAt(0) as ViewGroup
        val tops = views(card, TextView::class.java).filter { it.text.isNotBlank() }.map { t ->
            IntArray(2).also { t.getLocationInWindow(it) }.let { it[0] to it[1] }
        }
        assertTrue(tops.toString(), tops.size >= 4)
        assertEquals(tops.size, tops.toSet().size)
        // Scrolled to the end three times while the second page loads, then twice more: the second page is asked for
        // once, nothing past the page that said there is no more.
        repeat(3) {
            list.smoothScrollBy(0, 5000)
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        AppRun.idleUntil { list.adapter!!.itemCount == 6 }
        repeat(2) {
            list.smoothScrollBy(0, 5000)
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        AppRun.idleFor(1000)
        assertEquals(
            listOf("GET /feeds/recommend?cursor=0&tagSeq=0", "GET /feeds/recommend?cursor=3&tagSeq=0"),
            standIn.requests.filter { it.startsWith("GET /feeds/recommend") },
        )
        assertEquals(6, list.adapter!!.itemCount)
    }

    @Test
    fun aShortsCardBoundAgainAfterScrollingStillShowsTheSoundButtonWhenFocused() {
        standIn.routes["GET /feeds/recommend"] = { _ -> """{"more":false,"cursor":8,"list":[${(1..8).joinToString(",") { shorts(it) }}]}""" }
        val activity = openFeed()
        val list = views(activity.window.decorView, RecyclerView::class.java).first { it.adapter is FollowingFeedAdapter }
        assertTrue(AppRun.idleUntil { list.adapter?.itemCount == 8 && list.childCount > 0 })
        // Down to the end and back up: the cards' holders are recycled and bound again on the way.
        for (dy in listOf(50_000, -50_000)) {
            list.smoothScrollBy(0, dy)
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        // The top card is the focused one again, and its sound button shows.
        val top = list.findViewHolderForAdapterPosition(0) as ShortsViewHolder
        assertTrue(AppRun.idleUntil { top.binding.itemBinding.playButton.isShown })
    }

    @Test
    fun aTappedShortsCardOpensItsShortsPlayerBeforeItPlaysAndBackLeavesIt() {
        val first = """{"viewType":502,"viewId":"v1","feedId":"f1","feed":{"shortsId":"sh1","coverUrl":"http://127.0.0.1:1/c1.png","description":"Shorts 1","owner":{"userId":"u1","userName":"User 1"}}}"""
        standIn.routes["GET /feeds/recommend"] = { _ -> """{"more":false,"cursor":2,"list":[$first,${shorts(2)}]}""" }
        val activity = openFeed()
        val list = views(activity.window.decorView, RecyclerView::class.java).first { it.adapter is FollowingFeedAdapter }
        assertTrue(AppRun.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The main tab pager slides to the Feed tab as frames are drawn: draw them as the screen does.
        val window = activity.window.decorView
        fun onScreen(v: View) = window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))).let {
            IntArray(2).also { v.getLocationInWindow(it) }[0] == 0
        }
        assertTrue(AppRun.idleUntil { onScreen(list) })
        // The top card, its video not playing yet: a tap on the card opens the feed's shorts player at that shorts.
        val card = list.findViewHolderForAdapterPosition(0) as ShortsViewHolder
        AppRun.tap(activity, card.binding.itemBinding.root)
        val nav = AppRun.mainNav(activity).navController
        assertTrue(AppRun.idleUntil { nav.currentDestination?.id == show.grip.R.id.feedShortsListPlayFragment })
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("sh1", args.getString("shortsId"))
        assertEquals("f1", args.getString("feedId"))
        assertEquals(0, args.getInt("startTime"))
        val host = AppRun.mainNav(activity).mainNavHostFragment.childFragmentManager
        assertTrue(AppRun.idleUntil { (host.primaryNavigationFragment as? FeedShortsListPlayFragment)?.view?.isShown == true })
        // Back leaves it for the Feed tab's list again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.idleUntil { nav.currentDestination?.id == show.grip.R.id.mainTabNavDestFragment })
        assertTrue(AppRun.idleUntil { views(window, RecyclerView::class.java).any { it.adapter is FollowingFeedAdapter && onScreen(it) } })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun storyCardsBoundAgainAfterScrollingShowTheirLiveReservationRow() {
        val reserved = { n: Int -> story(n).replace("\"likeCount\"", "\"reservation\":{\"reservationId\":\"r$n\",\"formattedScheduledDay\":\"05.01\",\"formattedScheduledTime\":\"20:00\"},\"likeCount\"") }
        standIn.routes["GET /feeds/recommend"] = { _ -> """{"more":false,"cursor":12,"list":[${(1..12).joinToString(",") { if (it > 9) reserved(it) else story(it) }}]}""" }
        val activity = openFeed()
        val list = views(activity.window.decorView, RecyclerView::class.java).first { it.adapter is FollowingFeedAdapter }
        assertTrue(AppRun.idleUntil { list.adapter?.itemCount == 12 && list.childCount > 0 })
        // Down to the end: holders of the cards without a reservation are bound again to the last ones, with one.
        list.smoothScrollBy(0, 50_000)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val bound = (0 until 12).mapNotNull { p -> (list.findViewHolderForAdapterPosition(p) as? StoryViewHolder)?.let { p to it } }
        assertTrue(bound.size >= 2)
        for ((p, holder) in bound) assertEquals("card $p", p >= 9, holder.binding.actions.root.visibility == View.VISIBLE)
    }

    @Test
    fun theFollowingTabLoadsItsFeed() {
        standIn.routes["GET /feeds/recommend"] = { _ -> """{"more":false,"cursor":0,"list":[]}""" }
        standIn.routes["GET /feeds/following"] = { _ -> """{"more":false,"cursor":1,"list":[${story(7)}]}""" }
        val activity = openFeed()
        views(activity.window.decorView, ViewPager2::class.java).single().setCurrentItem(1, false)
        assertTrue(AppRun.idleUntil { "Story text 7" in AppRun.texts(activity.window.decorView) })
        assertTrue(standIn.requests.any { it.startsWith("GET /feeds/following?cursor=0") })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
