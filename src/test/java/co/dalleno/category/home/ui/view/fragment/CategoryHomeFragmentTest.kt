/*
 * Drives the category home through the app's nav controller on a launched main screen, with
 * MainScreenStart's loopback server answering GET /category/home or not. The first test sets a
 * canned answer, waits for texts and the tab list, then clicks the first banner item and checks
 * the navigation. The second removes the answer and collects CommonBrabeLiaViewModel's top events
 * for the error text. Answers are shared by the class, so each test sets or removes its own before
 * launching.
 */
package co.dalleno.category.home.ui.view.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.labels.TextState
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.AppRun
import testing.MainScreenStart

/**
 * The category home, opened through its route (`Destination.CategoryHome`; no in-build code navigates there): it
 * fetches the categories from the server into its tables, shows the live categories, product tags and themes it was
 * given, and a product tag opens that tag's page; a failed fetch is shown as the error's message.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryHomeFragmentTest {

    @Test
    fun showsTheFetchedCategoriesAndOpensAProductTag() {
        // One live and one non-live category, one product tag with seq 11 and one theme; seq 11 is
        // what the click must pass on.
        MainScreenStart.answers["GET /category/home"] = """{
            "categories":[{"categorySeq":3,"categoryName":"Fashion","live":true},{"categorySeq":4,"categoryName":"Food","live":false}],
            "productTags":[{"tagSeq":11,"tagName":"Shoes","imagePath":"","scheme":"","imageWidth":10,"imageHeight":10,"live":true}],
            "themes":[{"tagSeq":21,"imageUrl":null}]
        }"""
        val activity = MainScreenStart.launch()
        val nav = MainScreenStart.currentScreen(activity).findNavController()
        nav.safeNavigate(Destination.CategoryHome.buildUriRequest(activity), Destination.createSlideOptions())
        assertTrue(MainScreenStart.idleUntil { find(activity.supportFragmentManager)?.view != null })
        val page = find(activity.supportFragmentManager)!!

        // Categories, product tags and themes come from three tables: wait until each has reached the page.
        assertTrue(MainScreenStart.idleUntil {
            AppRun.texts(page.requireView()).containsAll(listOf("Shoes", "Fashion", "Food")) &&
                page.requireView().findViewById<RecyclerView>(R.id.category_home_tab_recycler).adapter?.itemCount == 1
        })
        val texts = AppRun.texts(page.requireView())
        assertTrue("Fashion" in texts && "Food" in texts)
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.category_home_tab_recycler).adapter!!.itemCount)
        assertTrue(MainScreenStart.requests.any { it.startsWith("GET /category/home") })

        // Clicking the first banner item must open the tag page for tagSeq 11, the only product
        // tag answered.
        page.requireView().findViewById<RecyclerView>(R.id.category_home_banner_recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(MainScreenStart.idleUntil { nav.currentDestination?.id == R.id.productTagNavFragment })
        // Read with getLong, so the tag seq must travel as a Long; an Int under that key would
        // read back as 0.
        assertEquals(11L, nav.currentBackStackEntry!!.arguments!!.getLong("tagSeq"))
    }

    @Test
    fun aFailedFetchShowsTheErrorMessage() {
        // With the answer removed the fetch fails; otherwise the other test's answer could still
        // be registered, since answers outlive each test.
        MainScreenStart.answers.remove("GET /category/home")
        val activity = MainScreenStart.launch()
        val toasts = mutableListOf<TextState>()
        // The activity's ViewModelProvider gives the activity-scoped instance; collecting starts
        // before navigating, so the event is caught as it is emitted.
        val toastModel = ViewModelProvider(activity)[CommonBrabeLiaViewModel::class.java]
        activity.lifecycleScope.launch { toastModel.topPrimaryEventsView.collect { toasts += it.state.contentTextState } }
        MainScreenStart.currentScreen(activity).findNavController()
            .safeNavigate(Destination.CategoryHome.buildUriRequest(activity), Destination.createSlideOptions())

        val message = activity.getString(R.string.ErrorTranslation_UnknownError)
        assertTrue(MainScreenStart.idleUntil { toasts.any { it is TextState.Text && it.text.toString() == message } })
    }

    /**
     * Searches depth-first through child fragment managers, returning the first
     * CategoryHomeFragment found, or null while none is attached.
     */
    private fun find(manager: FragmentManager): CategoryHomeFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? CategoryHomeFragment ?: find(it.childFragmentManager) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
