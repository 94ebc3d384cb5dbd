package show.grip.presentation.tagcontentsplay

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.SellerStart
import show.grip.presentation.tagcontents.TagContentsFragment
import testing.AppRun

/** The tag's player, opened at a tapped content, pages through the tag's contents: a swipe up plays the next one. */
@RunWith(RobolectricTestRunner::class)
class TagContentsPlaySwipeTest {

    /**
     * Depth first, returning the first view that matches. The cast is unchecked, so the caller's T
     * must agree with what `match` tests.
     */
    private fun <T : View> find(root: View, match: (View) -> Boolean): T? = when {
        match(root) -> @Suppress("UNCHECKED_CAST") (root as T)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /**
     * Builds one content's JSON. The id is reused in the cover file name and in the user's id and
     * name.
     */
    private fun content(id: String, title: String) =
        """{"contentId":"$id","contentType":2,"title":"$title","viewCount":7,"coverUrl":"http://127.0.0.1:1/$id.png","user":{"userId":"u$id","userName":"S$id"}}"""

    @Test
    fun aSwipeUpPlaysTheTagsNextContentAndTheNextPageIsRequested() {
        // The selected child tag 11 is the one the list requests are expected to carry, as checked
        // at the pager wait.
        standIn.routes["GET /tag/content/7"] = { _ ->
            """{"tagSeq":7,"tagName":"Spring","children":[{"tagSeq":11,"tagName":"All","strong":false,"selected":true}]}"""
        }
        // cursor=0 returns v1 to v3 with cursor 5 and more true. Any other query returns v4 with
        // more false. For example, the follow-up with cursor=5 adds v4, for four items in total.
        standIn.routes["GET /content/list"] = { q ->
            if ("cursor=0" in q) """{"cursor":5,"more":true,"list":[${content("v1", "Morning haul")},${content("v2", "Lip tint")},${content("v3", "Linen")}]}"""
            else """{"cursor":9,"more":false,"list":[${content("v4", "Scarf")}]}"""
        }
        // Each content's join fetches its clip and its products together; a failed products call would cancel the clip's.
        for (id in listOf("v2", "v3")) standIn.routes["GET /content/$id/products"] = { _ -> """{"products":[]}""" }
        val activity = AppRun.launch()
        // Opens the tag screen through the app's own scheme handling, as a link would.
        activity.schemeViewModel.handleUriString("gripshow://discoverTag?tagSeq=7")
        fun page() = SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<TagContentsFragment>().firstOrNull { it.isResumed }?.view
        assertTrue(AppRun.idleUntil { page()?.let { p -> find<TextView>(p) { it is TextView && it.text == "Lip tint" } } != null })
        val row = find<TextView>(page()!!) { it is TextView && it.text == "Lip tint" }!!
        // Climbs from the text to the ancestor whose parent is the RecyclerView, which is the row
        // item, and taps it there.
        AppRun.tap(activity, generateSequence(row as View) { it.parent as? View }.first { it.parent is RecyclerView })

        fun pager() = SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<TagContentsPlayNavDestFragment>()
            .firstOrNull { it.isResumed }?.view?.let { find<ViewPager2>(it) { v -> v is ViewPager2 } }
        // The tag's list loads around the tapped content, and the page after it is asked for.
        assertTrue(AppRun.idleUntil { pager()?.adapter?.itemCount == 4 && "GET /content/list?cursor=5&tagSeq=11" in standIn.requests })
        // "Lip tint" is v2, the second item, so the player opens at index 1.
        assertEquals(1, pager()!!.currentItem)

        // A finger's drag up through the window brings the next content.
        val at = IntArray(2).also { pager()!!.getLocationInWindow(it) }
        val x = at[0] + pager()!!.width / 2f
        // The drag runs from 80% of the pager's height up to 10%, both in window coordinates.
        val (from, to) = at[1] + pager()!!.height * 0.8f to at[1] + pager()!!.height * 0.1f
        val t = android.os.SystemClock.uptimeMillis()
        // DOWN at time t, then ten MOVEs 16 ms apart, each covering a further tenth of the
        // distance (i=5 is halfway), then UP at t+176. The looper is idled 16 ms before each move,
        // so the pager sees time pass between events.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) {
            AppRun.idleFor(16)
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0))
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, to, 0))
        // Index 2 is v3, and its clip request shows the next content began loading.
        assertTrue(AppRun.idleUntil { pager()?.currentItem == 2 && "GET /clip/v3" in standIn.requests })
    }

    /**
     * One server serves the whole class, started before the first test and stopped after the last.
     */
    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
