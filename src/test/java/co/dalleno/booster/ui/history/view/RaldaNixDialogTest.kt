/*
 * Launches the main screen through MainScreenStart, shows a RaldaNixDialogFragment for content c7
 * as its child, and waits until both lists, the total and the send button have settled before
 * asserting. Canned answers are registered once per class before the loopback server starts, and
 * the server logs every request for the final check.
 */
package co.dalleno.booster.ui.history.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RankingAdapter
import history.BoosterHistoryArgs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.domain.model.ContentType
import testing.MainScreenStart

/**
 * The booster history dialog of a live (shown on the main screen: nothing in the build opens it yet) lists the
 * boosters the grip server (a loopback stand-in) holds for it, its total booster count and its senders' ranking.
 */
@RunWith(RobolectricTestRunner::class)
class RaldaNixDialogTest {

    @Test
    fun theLivesBoostersTotalAndSendersAreShown() {
        val activity = MainScreenStart.launch()
        val dialog = RaldaNixDialogFragment.newInstance(
            BoosterHistoryArgs("c7", ContentType.VIDEO_LIVE, isMyContent = false, isSendable = true, isLive = true, isBoosterAvailable = true)
        )
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        // Both helpers yield null until the view and a matching adapter exist, so idleUntil can
        // poll them before the dialog is laid out.
        fun history() = dialog.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter as? RaldaNixHistoryAdapter
        fun ranking() = dialog.view?.findViewById<RecyclerView>(R.id.ranking_recycler)?.adapter as? RankingAdapter
        // Lists, total and button arrive separately, so all four are awaited together; 2, 1 and 5
        // match the canned answers below.
        MainScreenStart.idleUntil {
            (history()?.itemCount ?: 0) == 2 && (ranking()?.itemCount ?: 0) == 1 &&
                dialog.view?.findViewById<TextView>(R.id.total_count_text_view)?.text?.toString() == "5" &&
                dialog.view?.findViewById<View>(R.id.send_booster_button)?.visibility == View.VISIBLE
        }
        // Items keep the server's list order.
        assertEquals(listOf("Mina", "Jun"), history()!!.items.map { it.domain.userName })
        assertEquals(listOf("Cheer up!", "Hello"), history()!!.items.map { it.domain.message })
        assertEquals("Mina", ranking()!!.items.single().name)
        assertEquals("5", dialog.requireView().findViewById<TextView>(R.id.total_count_text_view).text.toString())
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.send_booster_button).visibility)
        // The trailing space keeps /content/c7/booster/ranking from matching, so this proves the
        // history path itself was requested.
        assertTrue(MainScreenStart.requests.any { it.startsWith("GET /content/c7/booster ") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Two entries and totalBoosterCount 5, which the total text must show.
            MainScreenStart.answers["GET /content/c7/booster"] = """{"cursor":2,"more":false,"totalBoosterCount":5,"totalBoosterPrice":5000,"list":[""" +
                """{"sponsorshipSeq":1,"userId":"u1","userName":"Mina","message":"Cheer up!","createdAt":1,"dateStr":"12.16"},""" +
                """{"sponsorshipSeq":2,"userId":"u2","userName":"Jun","message":"Hello","createdAt":2,"dateStr":"12.16"}]}"""
            MainScreenStart.answers["GET /content/c7/booster/ranking"] = """{"cursor":0,"more":false,"list":[""" +
                """{"profilePath":"m.png","name":"Mina","totalBooster":4,"createdAt":1}]}"""
            MainScreenStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
