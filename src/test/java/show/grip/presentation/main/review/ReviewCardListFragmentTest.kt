/*
 * Checks that the review card list page requests the review home for the category's seq and the
 * filter's type and then shows the card text the loopback server answers. The page is added by
 * hand as a child of the main screen, with a category and a filter in its arguments. The server
 * runs once for the whole class. Each test puts a canned answer under a method and path, launches
 * the app, and waits on the looper through idleUntil rather than a fixed delay.
 */
package show.grip.presentation.main.review

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.domain.model.ReviewCategory
import show.grip.domain.model.ReviewFilter
import testing.LoopbackApp
import testing.MainScreenStart

/**
 * The review card list page (nothing in the build opens it, so it is started directly inside the main screen with the
 * category and filter its arguments carry): it asks the review home for the cards of that category and filter and
 * shows the cards the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewCardListFragmentTest {

    @Test
    fun showsItsCardListAndAsksForTheReviewHomeOfItsCategoryAndFilter() {
        // A single card whose text the list must show; cursor 0 with more false makes it the only
        // page.
        LoopbackApp.answers["GET /review/home"] =
            """{"cursor":0,"more":false,"list":[{"viewType":"2","viewId":"t1","text":"Best reviews this week"}]}"""
        val activity = LoopbackApp.launch()
        val host = MainScreenStart.mainScreen(activity)
        val container = host.requireView() as ViewGroup
        // Adding a fragment needs a container id, so the host's root view gets a generated one if
        // it has none.
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val page = ReviewCardListFragment().apply {
            arguments = bundleOf(
                "reviewCategory" to ReviewCategory("Beauty", 7),
                "reviewFilter" to ReviewFilter("Latest", 2),
            )
        }
        // commitNow attaches the page synchronously, so its view exists for the lookups below.
        host.childFragmentManager.beginTransaction().add(container.id, page).commitNow()

        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("GET /review/home?") } })
        val asked = LoopbackApp.requests.first { it.startsWith("GET /review/home?") }
        // The request string is the failure message; seq 7 and type 2 come from the arguments
        // above.
        assertTrue(asked, "categorySeq=7" in asked && "filterType=2" in asked)
        val list = findList(page.requireView())!!
        assertTrue(LoopbackApp.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && shows(list, "Best reviews this week") })
        assertEquals(View.VISIBLE, list.visibility)
    }

    /**
     * Depth-first search for a TextView whose whole text equals [text]; a partial match does not
     * count.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Returns the first RecyclerView met depth-first, the root included, or null.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoopbackApp.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
