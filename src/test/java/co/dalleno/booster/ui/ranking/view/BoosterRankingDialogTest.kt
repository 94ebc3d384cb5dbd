package co.dalleno.booster.ui.ranking.view

import androidx.recyclerview.widget.RecyclerView
import app.ranking.BoosterRankingAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ranking.state.RankingItem
import show.grip.R
import testing.MainScreenStart

/**
 * The reward SDK's booster ranking dialog for a content (shown on the main screen: nothing in the build opens it yet)
 * lists the senders the grip server (a loopback stand-in) ranks for that content, with their booster counts.
 */
@RunWith(RobolectricTestRunner::class)
class BoosterRankingDialogTest {

    @Test
    fun theContentsBoosterSendersAreListed() {
        val activity = MainScreenStart.launch()
        val dialog = BoosterRankingDialogFragment().apply { arguments = androidx.core.os.bundleOf("contentId" to "c7") }
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        fun adapter() = dialog.view?.findViewById<RecyclerView>(R.id.progress_list_items)?.adapter as? BoosterRankingAdapter
        MainScreenStart.idleUntil { (adapter()?.itemCount ?: 0) == 2 }
        assertEquals(listOf(RankingItem("m.png", "Mina", 30), RankingItem(null, "Jun", 12)), adapter()!!.currentList)
        assertTrue(MainScreenStart.requests.any { it.startsWith("GET /content/c7/booster/ranking") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainScreenStart.answers["GET /content/c7/booster/ranking"] = """{"cursor":0,"more":false,"list":[""" +
                """{"profilePath":"m.png","name":"Mina","totalBooster":30,"createdAt":1},{"name":"Jun","totalBooster":12,"createdAt":2}]}"""
            MainScreenStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
