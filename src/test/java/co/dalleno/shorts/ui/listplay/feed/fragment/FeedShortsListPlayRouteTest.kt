package co.dalleno.shorts.ui.listplay.feed.fragment

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.shorts.navigation.Destination
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedShortsListPlayRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun feedAndHistoryShortsTapsOpenTheirListPlays() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // As RallaVexListPresenter builds it for a shorts with no category tag and no product.
        val coverUrl = "https://cdn.example/shorts/1.jpg?w=10"
        val request = Destination.FeedShortsPlayer.buildUriRequest(
            context, "S1", URLEncoder.encode(coverUrl, "UTF-8"), "F9", null, 12, "SHORTS", null,
        )
        val match = graph.matchDeepLink(request)!!

        assertEquals(R.id.feedShortsListPlayFragment, match.destination.id)
        val args = match.matchingArgs!!
        assertEquals("S1", args.getString("shortsId"))
        assertEquals(coverUrl, java.net.URLDecoder.decode(args.getString("coverUrl"), "UTF-8"))
        assertEquals(12, args.getInt("startTime"))
        // Navigation reads the route's "null" segment as no product.
        assertNull(args.getString("productId"))

        // As BlockUser builds it for a history tap: the ArgumentStore id of the stored entry.
        val history = graph.matchDeepLink(Destination.ShortsHistoryListPlay.buildUriRequest(context, 42L))!!
        assertEquals(R.id.shortsHistoryListPlayFragment, history.destination.id)
        assertEquals(42L, history.matchingArgs!!.getLong("navId"))
    }
}
