/*
 * Drives the app from Discover into a search for "grip" and checks paging of the content results.
 * The content route builds twelve rows from the request's cursor, so the test can tell the first
 * page from the second. Once the first page shows, the test scrolls the list to its last row. It
 * then waits for a request at the cursor the first answer returned and for the adapter to hold
 * both pages.
 */
package show.grip.presentation.search.result.content

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.SellerStart
import testing.AppRun

/** The searched contents' list, scrolled to its end, asks for the next page at the stored cursor and lists it below. */
@RunWith(RobolectricTestRunner::class)
class SearchContentNextPageTest {


    /**
     * Lists the shown views of the given type under root, root first and then each child subtree
     * in order.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root) && root.isShown) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    @Test
    fun theEndOfTheListLoadsTheNextPage() {
        // For a query ending in cursor=0, first is 1: rows c1 to c12, cursor 1 + 11 = 12 and more
        // true. For any other cursor, first is 13: rows c13 to c24, cursor 24 and more false.
        standIn.routes["GET /search/content/v2"] = { query ->
            val first = if (query.endsWith("cursor=0")) 1 else 13
            val rows = (first until first + 12).joinToString(",") { """{"contentId":"c$it","contentType":2,"title":"Clip $it","user":{"userId":"u$it","userName":"Ann"}}""" }
            """{"cursor":${first + 11},"more":${first == 1},"list":[$rows],"totalUser":0,"totalProduct":0,"totalReview":0,"totalContent":24}"""
        }
        val activity = AppRun.launch()
        val discover = SellerStart.fragments(activity.supportFragmentManager).single { it is DiscoverFragment }
        AppRun.tap(activity, discover.requireView().findViewById<ImageView>(R.id.left_button))
        AppRun.idleFor(1000)
        val editor = views(activity.window.decorView, EditText::class.java).single()
        editor.setText("grip")
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits until some content fragment shows "Clip 1", meaning the first page has been bound.
        assertTrue(AppRun.idleUntil { SellerStart.fragments(activity.supportFragmentManager).any { it is SearchContentFragment && "Clip 1" in AppRun.texts(it.requireView()) } })
        val contents = SellerStart.fragments(activity.supportFragmentManager).first { it is SearchContentFragment }.requireView()

        // single() requires exactly one shown RecyclerView in the content page.
        val list = views(contents, RecyclerView::class.java).single()
        // Position 11 is the twelfth and last row of the first page.
        list.smoothScrollToPosition(11)
        // The next request must use the cursor from the first answer, 12.
        assertTrue(AppRun.idleUntil { "GET /search/content/v2?query=grip&cursor=12" in standIn.requests })
        // The two pages of twelve give 24 items, matching totalContent.
        assertTrue(AppRun.idleUntil { list.adapter!!.itemCount == 24 })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
