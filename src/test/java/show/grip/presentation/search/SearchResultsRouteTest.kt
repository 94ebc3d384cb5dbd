/*
 * Runs the whole app against the server that AppRun.startServer returns, whose routes answer the
 * user, product and content searches with fixed JSON. The test taps the left title-bar button of
 * the Discover page, types "grip" into the only shown editor and sends the search action. It then
 * waits until the user and product names appear anywhere in the window. It draws the window so the
 * user list lays out its rows, checks that the product request carried the query and cursor 0, and
 * waits for the content titles inside the content fragment. The companion's static hooks start the
 * server once before the class and stop it afterwards.
 */
package show.grip.presentation.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.search.result.content.SearchContentFragment
import show.grip.presentation.search.result.user.SearchUserFragment
import testing.AppRun

/** Search from the Discover page's title bar: a query's user and product results, with the stand-in answering both. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchResultsRouteTest {

    /**
     * Collects fragments depth-first: each fragment comes before everything in its child fragment
     * manager, so nested pager pages are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Lists the shown views of the given type under root, root first and then each child subtree
     * in order. A view counts only while isShown is true, so views inside hidden ancestors are
     * left out.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root) && root.isShown) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    @Test
    fun theDiscoverSearchButtonOpensSearchWhoseQueryListsUsersAndProducts() {
        // Each route maps a method and path to a function that takes the request's query string
        // and returns the body; these totals report two users and two products.
        standIn.routes["GET /search/user/v2"] = { _ ->
            """{"cursor":2,"more":false,"list":[{"userId":"u1","userName":"Ann"},{"userId":"u2","userName":"Bob"}],"totalUser":2,"totalProduct":2,"totalReview":0,"totalContent":0}"""
        }
        standIn.routes["GET /search/product/v2"] = { _ ->
            """{"cursor":2,"more":false,"list":[{"productId":"p1","name":"Shoe","price":"1,000"},{"productId":"p2","name":"Hat","price":"2,000"}],"totalUser":2,"totalProduct":2,"totalReview":0,"totalContent":0}"""
        }
        // Content results carry their type as the server's number (2 = a clip).
        standIn.routes["GET /search/content/v2"] = { _ ->
            """{"cursor":2,"more":false,"list":[{"contentId":"c1","contentType":2,"title":"Red shoe clip","user":{"userId":"u1","userName":"Ann"}},{"contentId":"c2","contentType":2,"title":"Blue hat clip","user":{"userId":"u2","userName":"Bob"}}],"totalUser":2,"totalProduct":2,"totalReview":0,"totalContent":2}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }
        val searchButton = discover.requireView().findViewById<ImageView>(R.id.left_button)
        assertTrue(searchButton.isShown)
        assertNotNull(searchButton.drawable)
        searchButton.performClick()
        // A fixed wait lets the search screen open before its editor is looked up.
        AppRun.idleFor(1000)

        // single() fails the test unless exactly one EditText is shown in the window.
        val editor = views(activity.window.decorView, EditText::class.java).single()
        editor.setText("grip")
        // Sends the search IME action straight to the editor, the same action the keyboard's
        // search key sends.
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Holds only once all four names, from both the user and the product answers, are on
        // screen.
        assertTrue(AppRun.idleUntil { AppRun.texts(activity.window.decorView).containsAll(listOf("Ann", "Bob", "Shoe", "Hat")) })

        // The user results' list is laid out and drawn by its linear layout manager.
        val users = fragments(activity.supportFragmentManager).single { it is SearchUserFragment } as SearchUserFragment
        val list = users.requireBinding().itemList
        assertTrue(list.layoutManager is LinearLayoutManager)
        // Drawing the decor view into a 320 by 480 bitmap runs a layout and draw pass, after which
        // the list has one child per user row, two here.
        activity.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(2, list.childCount)
        // Requests are recorded as method, path and query string; cursor=0 marks the first page.
        assertTrue("GET /search/product/v2?query=grip&cursor=0" in standIn.requests)
        val contents = fragments(activity.supportFragmentManager).single { it is SearchContentFragment } as SearchContentFragment
        // The content titles are looked for only inside the content fragment's own view.
        assertTrue(AppRun.idleUntil { AppRun.texts(contents.requireView()).containsAll(listOf("Red shoe clip", "Blue hat clip")) })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        /**
         * standIn is lateinit, so it is set here once before any test in the class and its routes
         * are filled only after that.
         */
        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
