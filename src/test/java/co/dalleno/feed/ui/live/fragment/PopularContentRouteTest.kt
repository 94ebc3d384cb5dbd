/*
 * Checks that the request built for the popular content destination resolves, in the app's
 * navigation graph, to the popular content list fragment. The graph is inflated in a bare
 * NavController whose fragment and dialog navigators only create destinations, so no activity or
 * FragmentManager is involved.
 */
package co.dalleno.feed.ui.live.fragment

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
class PopularContentRouteTest {

    /** Stands in for the dialog navigator, which needs a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun popularContentPageRequestOpensThePopularContentList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        // Inflation looks up a navigator for each destination type in the graph, so both names are
        // registered before inflate.
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // The request RecommendListDependencies sends for NavigationIntent.NavigateToPopularContentPage.
        val match = graph.matchDeepLink(Destination.PopularContent.buildUriRequest(context))!!

        // matchDeepLink returns null when nothing matches, and the !! above turns that into a
        // failure before this check.
        assertEquals(R.id.popularContentListFragment, match.destination.id)
    }
}
