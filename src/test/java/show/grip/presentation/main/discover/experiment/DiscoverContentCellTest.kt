/*
 * Launches the app with the server answering the Discover page with one content section, then
 * checks how that section's cell is laid out: the cover must keep a 2:3 shape, every text must lie
 * below it, and no two texts may overlap. Views are found by walking down from the
 * DiscoverFragment's view, and positions are compared in window coordinates through box. The
 * companion's server is shared by the whole class: it starts before the first test and stops after
 * the last.
 */
package show.grip.presentation.main.discover.experiment

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** A Discover content section's cell: the cover on top, then the seller, the content's title, the product and its price, apart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoverContentCellTest {

    /** Lets the page's last calls reach the stand-in before the app is torn down (see DiscoverSectionsTest). */
    @After
    fun settle() {
        // count starts at -1, so the first call always sees a change and stamps its time. The
        // lambda returns true only once no new request has arrived for 1,000 ms; for example,
        // requests at 0 ms and 300 ms end the wait at about 1,300 ms.
        var count = -1
        var since = 0L
        AppRun.idleUntil {
            val now = System.currentTimeMillis()
            if (standIn.requests.size != count) { count = standIn.requests.size; since = now }
            now - since >= 1_000
        }
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun textView(root: View, text: String): TextView? = when {
        // Unlike the other tests' helper, a match also needs a laid-out size, so a text that is
        // not yet measured counts as absent.
        root is TextView && root.text.toString() == text && root.isShown && root.width > 0 && root.height > 0 -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Window coordinates let views under different parents be compared; for example, a 100×40 view
     * at (8, 500) gives Rect(8, 500, 108, 540).
     */
    private fun box(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    @Test
    fun aContentCellShowsItsCoverAndTextsApart() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[{"viewType":28,"viewId":"c1","content":{"contentId":"v1","contentType":2,"title":"Morning haul",
              "viewCount":7,"coverUrl":"http://127.0.0.1:1/v1.png","user":{"userId":"u1","userName":"Seller One"},
              "product":{"productId":"p1","name":"Linen dress","price":"9,900","discountRate":""}}}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        val shown = listOf("Seller One", "Morning haul", "Linen dress", "9,900")
        assertTrue(AppRun.idleUntil { shown.all { textView(discover, it) != null } })

        val texts = shown.map { box(textView(discover, it)!!) }
        // Climbs from the title to the ancestor whose parent is the RecyclerView, which is the
        // cell's item view.
        val cell = generateSequence(textView(discover, "Morning haul") as View) { it.parent as? View }.first { it.parent is RecyclerView }
        // Walks the cell level by level, stops at the first empty level, and requires exactly one
        // player view anywhere inside.
        val cover = generateSequence(listOf(cell)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<CoveredVideoPlayerView>().single()
        // In the shape check, twice the height must be within 3 of three times the width; a 300 px
        // wide cover passes at 449 to 451 px high, and fails at 448.
        val coverBox = box(cover)
        // The cover is drawn at 2:3 across the cell, the texts below it, each in its own place.
        assertTrue(coverBox.width() > 0 && Math.abs(coverBox.height() * 2 - coverBox.width() * 3) <= 3)
        texts.forEach { assertTrue(it.top >= coverBox.bottom) }
        // Each pair is checked once, since j starts after i. Rect.intersects ignores shared edges,
        // so texts may touch but not overlap.
        for (i in texts.indices) for (j in i + 1 until texts.size) assertFalse(Rect.intersects(texts[i], texts[j]))
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
