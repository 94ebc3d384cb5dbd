package show.grip.presentation.main.discover.experiment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The Discover page (the first tab) with the stand-in answering its sections, as the server sends them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoverSectionsTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aRankingSectionShowsItsTabsAndTheSelectedTabsRanking() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":32,"viewId":"t1","text":"Hot now"},
              {"viewType":204,"viewId":"r1","viewTitle":"Ranking now","list":[
                {"tagSeq":11,"tagName":"Top sellers","contentType":4,"content":{"contentType":4,"list":[
                  {"userId":"g1","userTag":"one","userName":"Seller One","categoryName":"Food"}]}},
                {"tagSeq":12,"tagName":"Top products","contentType":3,"content":{"contentType":3,"list":[
                  {"productId":"p1","name":"Shoe","price":"1,000"}]}}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Ranking now", "Top sellers", "Top products", "Seller One")) })
        assertTrue("Shoe" !in AppRun.texts(discover))

        // A tap on the second tab shows its ranking.
        (textView(discover, "Top products")!!.parent as View).performClick()
        assertTrue(AppRun.idleUntil { "Shoe" in AppRun.texts(discover) && "Seller One" !in AppRun.texts(discover) })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
