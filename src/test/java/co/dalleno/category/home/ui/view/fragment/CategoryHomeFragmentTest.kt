package co.dalleno.category.home.ui.view.fragment

import android.view.View
import android.view.ViewGroup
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
 * the categories from the server into its tables and shows the live categories, product tags and themes it was given.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryHomeFragmentTest {

    @Test
    fun showsTheFetchedCategories() {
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
