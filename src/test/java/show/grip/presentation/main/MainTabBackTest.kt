package show.grip.presentation.main

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.MainActivity
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.shared.view.BindingModelListTabView
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import show.grip.presentation.web.fullscreen.WebFlowFragment
import java.time.Duration

/** Back on the main tab's pages, and the web pages and dialogs opened from the Store tab, as a seller meets them. */
@RunWith(RobolectricTestRunner::class)
class MainTabBackTest {

    private fun tabs(activity: MainActivity) =
        SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }

    private fun pager(activity: MainActivity) = activity.find<MainTabNavDestFragment>()!!.requireView().findViewById<ViewPager>(R.id.main_tab_pager)

    /** The page of the tab row that the user sees. */
    private fun shownTab(activity: MainActivity) = pager(activity).currentItem

    /** Runs the main looper for [ms] of its time only: work waiting on the clock (a page's script) does not answer. */
    private fun idleMainFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Whether [done] comes to hold within [ms], the main looper run as [SellerStart.waitFor] runs it. */
    private fun comesWithin(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idleMainFor(16)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Store tab → its cart button: the cart's full-screen web page, shown and resumed. */
    private fun openCart(activity: MainActivity): WebFlowFragment {
        tabs(activity).tabViewAt(MainTabType.STORE.ordinal)!!.performClick()
        assertTrue(SellerStart.waitFor { activity.find<StoreFragment>()?.view?.findViewById<View>(R.id.right_button)?.isShown == true && shownTab(activity) == MainTabType.STORE.ordinal })
        activity.find<StoreFragment>()!!.requireView().findViewById<View>(R.id.right_button).performClick()
        assertTrue(SellerStart.waitFor { activity.find<WebFlowFragment>()?.let { it.isResumed && it.requireView().isShown && it.requireView().height > 0 } == true })
        return activity.find<WebFlowFragment>()!!
    }

    /** Back on Feed shows Discover at once; Back on Discover keeps Discover and the app. */
    @Test
    fun backOnTheTabsIsTheTabsOwn() {
        val activity = SellerStart.launch().get()
        tabs(activity).tabViewAt(MainTabType.FEED.ordinal)!!.performClick()
        assertTrue(SellerStart.waitFor { shownTab(activity) == MainTabType.FEED.ordinal })

        activity.onBackPressedDispatcher.onBackPressed()
        idleMainFor(500)
        assertEquals(MainTabType.DISCOVER.ordinal, shownTab(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        idleMainFor(500)
        assertEquals(MainTabType.DISCOVER.ordinal, shownTab(activity))
        assertFalse(activity.isFinishing)
    }

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /** Back on a scrolled Discover list brings its first row back into view. */
    @Test
    fun backOnAScrolledDiscoverListShowsItsFirstRow() {
        SellerStart.answers["GET /discover/"] =
            """{"cursor":0,"more":false,"list":[${(1..40).joinToString(",") { """{"viewType":32,"viewId":"t$it","text":"Row $it"}""" }}]}"""
        val activity = SellerStart.launch().get()
        val discover = activity.find<DiscoverFragment>()!!.requireView()
        fun rowInView(text: String) = textView(discover, text)?.let { it.isShown && it.getGlobalVisibleRect(Rect()) } == true
        assertTrue(SellerStart.waitFor { rowInView("Row 1") })
        val list = activity.find<DiscoverFragment>()!!.let { f ->
            fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
            lists(f.requireView()).first { (it.adapter?.itemCount ?: 0) >= 40 }
        }
        list.scrollToPosition(39)
        assertTrue(SellerStart.waitFor { rowInView("Row 40") && !rowInView("Row 1") })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(SellerStart.waitFor { rowInView("Row 1") })
        assertEquals(MainTabType.DISCOVER.ordinal, shownTab(activity))
    }

    /** After a Back on the Store tab (its page handles none: Discover shows), the cart the Store tab opens stays. */
    @Test
    fun afterABackOnTheStoreTabTheCartStays() {
        val activity = SellerStart.launch().get()
        tabs(activity).tabViewAt(MainTabType.STORE.ordinal)!!.performClick()
        assertTrue(SellerStart.waitFor { shownTab(activity) == MainTabType.STORE.ordinal && activity.find<StoreFragment>()?.isResumed == true })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(SellerStart.waitFor { shownTab(activity) == MainTabType.DISCOVER.ordinal })

        val cart = openCart(activity)
        // The page stays: given time to pop (a back event handed on), it is still the one shown.
        assertFalse(comesWithin(3_000) { activity.find<WebFlowFragment>() !== cart })
        assertTrue(cart.isResumed && cart.requireView().isShown)
    }

    /** The web view inside [page]'s view, as the page's script reaches the app through it. */
    private fun postFromPage(page: View, message: String) {
        fun webViews(v: View): List<WebView> = (if (v is WebView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList())
        val bridge = shadowOf(webViews(page).first()).getJavascriptInterface("JSCallback") as WebDestinationWebView.JavascriptInterface
        bridge.postMessage(message)
    }

    /** A web page's cart-added dialog closes on its close button (the page stays); a dialog opened without one shows none. */
    @Test
    fun aWebNodeDialogsCloseButtonClosesIt() {
        val activity = SellerStart.launch().get()
        val cart = openCart(activity)

        postFromPage(cart.requireView(), """{"method":"alertCartAdded","param":{"url":"http://127.0.0.1:1/added","type":"half"}}""")
        assertTrue(SellerStart.waitFor { activity.find<WebNodeDialogFragment>()?.binding?.closeButton?.isShown == true })
        val dialog = activity.find<WebNodeDialogFragment>()!!
        assertTrue(dialog.binding!!.root.height > 0)
        dialog.binding!!.closeButton.performClick()
        assertTrue(SellerStart.waitFor { activity.find<WebNodeDialogFragment>() == null })
        assertTrue(activity.find<WebFlowFragment>() === cart && cart.isResumed && cart.requireView().isShown)

        postFromPage(cart.requireView(), """{"method":"open","param":{"url":"http://127.0.0.1:1/note","type":"half","shouldShowCloseButton":false}}""")
        assertTrue(SellerStart.waitFor { activity.find<WebNodeDialogFragment>()?.binding?.root?.let { it.isShown && it.height > 0 } == true })
        assertFalse(activity.find<WebNodeDialogFragment>()!!.binding!!.closeButton.isShown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SellerStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SellerStart.stopServer()
    }
}
