package co.dalleno.category.home.ui.view.fragment

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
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
 * The category home (nothing in the build routes to it, so it is started directly inside the main screen): it fetches
 * the categories from the server into its tables, shows the live categories, product tags and themes it was given, and a
 * product tag opens that tag's page.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryHomeFragmentTest {

    @Test
    fun showsTheFetchedCategoriesAndOpensAProductTag() {
        MainScreenStart.answers["GET /category/home"] = """{
            "categories":[{"categorySeq":3,"categoryName":"Fashion","live":true},{"categorySeq":4,"categoryName":"Food","live":false}],
            "productTags":[{"tagSeq":11,"tagName":"Shoes","imagePath":"","scheme":"","imageWidth":10,"imageHeight":10,"live":true}],
            "themes":[{"tagSeq":21,"imageUrl":null}]
        }"""
        val activity = MainScreenStart.launch()
        val host = MainScreenStart.mainScreen(activity)
        val container = host.requireView() as ViewGroup
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val page = CategoryHomeFragment()
        host.childFragmentManager.beginTransaction().add(container.id, page).commitNow()

        assertTrue(MainScreenStart.idleUntil { page.view?.let { "Shoes" in AppRun.texts(it) } == true })
        val texts = AppRun.texts(page.requireView())
        assertTrue("Fashion" in texts && "Food" in texts)
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.category_home_tab_recycler).adapter!!.itemCount)
        assertTrue(MainScreenStart.requests.any { it.startsWith("GET /category/home") })

        val nav = page.findNavController()
        page.requireView().findViewById<RecyclerView>(R.id.category_home_banner_recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(MainScreenStart.idleUntil { nav.currentDestination?.id == R.id.productTagNavFragment })
        assertEquals(11L, nav.currentBackStackEntry!!.arguments!!.getLong("tagSeq"))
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
