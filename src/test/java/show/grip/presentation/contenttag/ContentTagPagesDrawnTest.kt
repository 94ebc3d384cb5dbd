/*
 * Opens the content tag page through its gripshow discoverTag link, with routes on standIn
 * answering one tag of three sub-tags and an empty content list. It then taps each tab in turn and
 * checks that the TagContentsFragment for that sub-tag is resumed at the pager's matching index.
 * It also checks that the fragment's views up to the pager are fully opaque and that its title
 * puts more than one color into a render of the window. NATIVE graphics mode makes that render
 * produce real pixels.
 */
package show.grip.presentation.contenttag

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.contenttag.TabItemAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.SellerStart
import show.grip.presentation.tagcontents.TagContentsFragment
import testing.AppRun

/** The content tag page, opened by its link, draws each sub-tag's page that its tab row selects. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentTagPagesDrawnTest {

    /**
     * Depth first, including the root; a view counts only if isShown, so nothing under a hidden
     * parent is returned.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root) && root.isShown) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    @Test
    fun eachSelectedSubTagPageIsDrawn() {
        // Tag 7 with sub-tags 11, 12 and 13, of which 11 is marked selected.
        standIn.routes["GET /tag/content/7"] = { _ ->
            """{"tagSeq":7,"tagName":"Spring","children":[{"tagSeq":11,"tagName":"All","strong":false,"selected":true},""" +
                """{"tagSeq":12,"tagName":"Bags","strong":false,"selected":false},{"tagSeq":13,"tagName":"Shoes","strong":false,"selected":false}]}"""
        }
        standIn.routes["GET /content/list"] = { _ -> """{"cursor":0,"more":false,"list":[]}""" }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://discoverTag?tagSeq=7")
        // The tab row is the first shown RecyclerView whose adapter is TabItemAdapter; it is
        // looked up anew on each call.
        fun tabs() = views(activity.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is TabItemAdapter }
        // Three laid-out tab children mean all the sub-tags are shown.
        assertTrue(AppRun.idleUntil { tabs()?.childCount == 3 })
        val pager = activity.window.decorView.findViewById<ViewPager>(R.id.content_tag_pager)
        val window = activity.window.decorView

        // Tab index i must bring the pager to item i and resume the page whose tagSeq argument is
        // the i-th sub-tag.
        listOf(11L, 12L, 13L).forEachIndexed { i, tagSeq ->
            AppRun.tap(activity, tabs()!!.getChildAt(i))
            fun page() = SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<TagContentsFragment>()
                .firstOrNull { it.isResumed && it.requireArguments().getLong("tagSeq") == tagSeq }
            assertTrue(AppRun.idleUntil { pager.currentItem == i && page()?.view?.let { "Tagged contents" in AppRun.texts(it) } == true })
            // Past any fade of the pager's layout transition.
            AppRun.idleFor(1000)
            // The page is read again after the extra idle, since the earlier match could have been
            // replaced.
            val page = page()!!
            // The page and its parents up to the pager are opaque, and its title's pixels are drawn.
            assertEquals(listOf(1f), generateSequence(page.requireView()) { it.parent as? View }.takeWhile { it !== pager }.map { it.alpha }.distinct().toList())
            // Draws the whole decor view into a bitmap the size of the window, so bitmap
            // coordinates equal window coordinates.
            val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            val title = views(page.requireView(), TextView::class.java).single { it.text == "Tagged contents" }
            // The title's top-left corner in window coordinates, which is also its position in the
            // bitmap.
            val at = IntArray(2).also(title::getLocationInWindow)
            // Every pixel color inside the title's bounds; a region drawn in one flat color, or
            // not drawn at all, gives a set of size 1.
            val colors = (at[0] until at[0] + title.width).flatMap { x -> (at[1] until at[1] + title.height).map { y -> bitmap.getPixel(x, y) } }.toSet()
            assertTrue("page $tagSeq drew nothing", colors.size > 1)
        }
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
