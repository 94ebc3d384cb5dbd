/*
 * Shows the category filter dialog on the main screen's child fragment manager with userId U1 and
 * categorySeq 3. It waits until the dialog resumes and its WebView has loaded a URL, then checks
 * that both arguments are in that URL. Next it sends a productCategoryFilter message into the
 * page's JavaScript listener and expects the dialog to close and the parent-scoped shared view
 * model to have emitted that single filter. MainScreenStart's server runs once for the whole
 * class.
 */
package show.grip.presentation.categoryfilterselection

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.domain.model.CategoryFilter
import show.grip.presentation.shared.view.WebDestinationWebView
import testing.MainScreenStart

/**
 * The category filter dialog (nothing in the build opens it), started directly in the app's main screen with the
 * arguments it reads: it loads the user's category page, and the page's pick reaches the parent's shared view model
 * and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryFilterSelectionDialogTest {

    /**
     * Depth-first search that returns the view itself if it matches the type, otherwise the first
     * match among its children in order, or null.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun theDialogLoadsTheUsersCategoryPageAndHandsThePickToItsParent() {
        val activity = MainScreenStart.launch()
        val parent = MainScreenStart.mainScreen(activity)
        val picked = mutableListOf<CategoryFilter>()
        // The view model is scoped to parent, so the final assertion holds only if the dialog
        // publishes to this same instance.
        ViewModelProvider(parent)[CategoryFilterSelectionSharedViewModel::class.java].categoryFilters.subscribe { picked += it }
        fun dialog() = parent.childFragmentManager.fragments.filterIsInstance<CategoryFilterSelectionDialogFragment>().firstOrNull()

        CategoryFilterSelectionDialogFragment().apply { arguments = bundleOf("userId" to "U1", "categorySeq" to 3L) }
            .show(parent.childFragmentManager, null)
        assertTrue(MainScreenStart.idleUntil { dialog()?.isResumed == true })
        // The listener is read from the WebDestinationWebView; the loaded URL is read from the
        // first WebView in the tree.
        val page = find(dialog()!!.requireView(), WebDestinationWebView::class.java)!!
        val web = find(dialog()!!.requireView(), WebView::class.java)!!
        assertTrue(MainScreenStart.idleUntil { shadowOf(web).lastLoadedUrl != null })
        // userId U1 and categorySeq 3 from the arguments bundle must appear as query parameters.
        assertEquals("https://api.shopcast.example/profile/your/product/category?userId=U1&categorySeq=3", shadowOf(web).lastLoadedUrl)

        // The param's categorySeq 7 and categoryName "Shoes" are expected to arrive as
        // CategoryFilter(7, "Shoes").
        page.onJavascriptInterfaceListener!!.onJavaScriptMessage("""{"method":"productCategoryFilter","param":{"categorySeq":7,"categoryName":"Shoes"}}""")
        // dialog() reads null once no such fragment remains in the parent's child manager, meaning
        // the dialog closed itself.
        assertTrue(MainScreenStart.idleUntil { dialog() == null })
        assertEquals(listOf(CategoryFilter(7, "Shoes")), picked)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
