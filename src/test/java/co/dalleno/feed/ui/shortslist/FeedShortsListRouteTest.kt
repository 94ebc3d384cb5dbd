/*
 * Checks that the following feed's shorts list request resolves, in the app's navigation graph, to
 * the feed shorts list fragment. The graph is inflated in a bare NavController whose fragment and
 * dialog navigators only create destinations, so no FragmentManager is needed.
 */
package co.dalleno.feed.ui.shortslist

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.shorts.navigation.Destination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedShortsListRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun followingFeedShortsListRequestOpensTheFeedShortsList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        // Inflation needs a navigator for every destination type in the graph, so both are
        // registered before inflate.
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // The following feed's call (RallaVexListPresenter on NavigateToShortsList).
        val match = graph.matchDeepLink(Destination.FeedShortsList.buildUriRequest(context))!!
        // If the request matched nothing, the !! above fails first, so reaching here means some
        // destination matched.
        assertEquals(R.id.feedShortsListFragment, match.destination.id)
    }
}
