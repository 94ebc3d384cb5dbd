/*
 * Launches Discover with a one-tab media grid, taps the grid's second card and checks the media
 * player that opens. The route for the tab's component returns its first page when the request has
 * no cursor and its last page when it has one. The player's pager must hold the tab's three
 * first-page items plus the one next-page item, sit on the tapped content, and the follow-up
 * request with cursor 4 must have been made.
 */
package show.grip.presentation.main.discover.media.player

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import testing.AppRun

/** A Discover media grid's card opens the tab's media player at that content, and the tab's next page is asked for. */
@RunWith(RobolectricTestRunner::class)
class MediaContentPlayPagingTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Depth-first search that returns the first view the predicate accepts, cast unchecked to T.
     * The predicate must match only views of type T.
     */
    private fun <T : View> find(root: View, match: (View) -> Boolean): T? = when {
        match(root) -> @Suppress("UNCHECKED_CAST") (root as T)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /**
     * Each media item is a content whose seller id and name are built from id; for example, v6
     * gives uv6 and Sv6.
     */
    private fun media(id: String, title: String) =
        """{"mediaType":"CONTENT","content":{"contentId":"$id","contentType":2,"title":"$title","user":{"userId":"u$id","userName":"S$id"}}}"""

    @Test
    fun theMediaPlayerListsTheTabAroundTheTappedContentAndAsksForTheNextPage() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[{"viewType":212,"viewId":"g1","viewTitle":"Grid picks","mediaComponentSeq":6,"list":[
              {"tabSeq":31,"tabName":"Today","scheme":"gripshow://feed","mediaList":[${media("v5", "Fresh fruit")},${media("v6", "Warm coats")}]}]}]}"""
        }
        // A request without a cursor gets the first page (cursor 4, more true). Any request with a
        // cursor gets the last page (cursor 9, more false).
        standIn.routes["GET /discover/components/31"] = { q ->
            if ("cursor=" !in q) """{"tabSeq":31,"cursor":4,"more":true,"mediaList":[${media("v5", "Fresh fruit")},${media("v6", "Warm coats")},${media("v8", "Wool hats")}]}"""
            else """{"tabSeq":31,"cursor":9,"more":false,"mediaList":[${media("v9", "Scarves")}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).contains("Warm coats") })
        val card = find<TextView>(discover) { it is TextView && it.text == "Warm coats" && it.isShown }!!
        // The tap goes to the nearest RoundedConstraintLayout above the card's title.
        AppRun.tap(activity, generateSequence(card as View) { it.parent as? View }.first { it is co.dalleno.common.ui.widget.RoundedConstraintLayout })

        // Only a resumed MediaContentPlayNavDestFragment counts. The pager is searched for inside
        // that fragment's view.
        fun pager() = fragments(activity.supportFragmentManager).filterIsInstance<MediaContentPlayNavDestFragment>()
            .firstOrNull { it.isResumed }?.view?.let { find<ViewPager2>(it) { v -> v is ViewPager2 } }
        assertTrue(
            AppRun.idleUntil {
                // Three items from the first page plus v9 from the next make 4, and v6 sits at
                // index 1 after v5, so the player must be on the tapped content.
                pager()?.let { it.adapter?.itemCount == 4 && it.currentItem == 1 } == true &&
                    "GET /discover/components/31?cursor=4&mediaType=CONTENT" in standIn.requests
            },
        )
        // Idles for a further 1,000 ms after the checks pass, before the test ends.
        AppRun.idleFor(1000)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
