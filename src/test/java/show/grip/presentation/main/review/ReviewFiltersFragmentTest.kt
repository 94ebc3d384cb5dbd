/*
 * Checks the review filter tabs, added by hand under the main screen with category seq 7. They
 * request that category's filters, show one chip per filter name and build one pager page per
 * filter. The first page then requests the review home with the first filter's type. Both tests
 * use the same canned answers, two filters and an empty card page, and wait through idleUntil
 * because the requests and the view updates arrive asynchronously. The second test also checks
 * that the pager opens on page 0 once the view model's subtitle is set and the binding has been
 * flushed.
 */
package show.grip.presentation.main.review

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.domain.model.ReviewCategory
import testing.LoopbackApp
import testing.MainScreenStart

/**
 * The review filter tabs (nothing in the build opens them, so they are started directly inside the main screen with
 * the category their arguments carry): they ask for the category's filters, show one chip per filter and a review
 * card page per filter, the first page asking the review home for the first filter's cards.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewFiltersFragmentTest {

    @Test
    fun showsTheCategoryFiltersAndTheirCardPages() {
        // Filter order matters: Latest (type 2) comes first, so the first page is expected to ask
        // with filterType=2, not 5.
        LoopbackApp.answers["GET /review/filter"] =
            """{"list":[{"filterName":"Latest","filterType":2},{"filterName":"Best","filterType":5}]}"""
        // An empty card list is enough here; only the request it triggers is checked.
        LoopbackApp.answers["GET /review/home"] = """{"cursor":0,"more":false,"list":[]}"""
        val activity = LoopbackApp.launch()
        val host = MainScreenStart.mainScreen(activity)
        val container = host.requireView() as ViewGroup
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val screen = ReviewFiltersFragment().apply { arguments = bundleOf("reviewCategory" to ReviewCategory("Beauty", 7)) }
        host.childFragmentManager.beginTransaction().add(container.id, screen).commitNow()

        // The match is a prefix, so categorySeq must be the first query parameter.
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("GET /review/filter?categorySeq=7") } })
        // The first RecyclerView met in pre-order is taken as the chip row.
        val chips = find<RecyclerView>(screen.requireView())!!
        assertTrue(LoopbackApp.idleUntil { shows(chips, "Latest") && shows(chips, "Best") })
        val pages = find<ViewPager>(screen.requireView())!!
        // Two filters give two pages.
        assertTrue(LoopbackApp.idleUntil { pages.adapter?.count == 2 })
        // Only the first filter's page has to make its request.
        assertTrue(LoopbackApp.idleUntil {
            LoopbackApp.requests.any { it.startsWith("GET /review/home?") && "categorySeq=7" in it && "filterType=2" in it }
        })
    }

    @Test
    fun opensOnTheFirstFilterPageTheChipsMarkSelected() {
        LoopbackApp.answers["GET /review/filter"] =
            """{"list":[{"filterName":"Latest","filterType":2},{"filterName":"Best","filterType":5}]}"""
        LoopbackApp.answers["GET /review/home"] = """{"cursor":0,"more":false,"list":[]}"""
        val activity = LoopbackApp.launch()
        val host = MainScreenStart.mainScreen(activity)
        val container = host.requireView() as ViewGroup
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val screen = ReviewFiltersFragment().apply { arguments = bundleOf("reviewCategory" to ReviewCategory("Beauty", 7)) }
        host.childFragmentManager.beginTransaction().add(container.id, screen).commitNow()

        val pages = find<ViewPager>(screen.requireView())!!
        assertTrue(LoopbackApp.idleUntil { pages.adapter?.count == 2 })
        val binding = screen.requireBinding()
        // Waits for the subtitle to be set and for pending data binding to run, so the page index
        // is read after the binding has applied the view model's state.
        assertTrue(LoopbackApp.idleUntil { binding.viewModel?.toolbarSubtitle?.value != null && !binding.hasPendingBindings() })
        // The first filter's page is the one selected.
        assertEquals(0, pages.currentItem)
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * First view of type T in pre-order, the root included, or null.
     */
    private inline fun <reified T : View> find(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()

    /**
     * Flattens the tree in pre-order: a view, then each child's subtree in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoopbackApp.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
