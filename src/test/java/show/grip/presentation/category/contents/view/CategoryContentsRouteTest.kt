/*
 * Inflates the app's nav_graph into a bare NavController with plain navigators under "fragment"
 * and "dialog". It then resolves the category-contents deep-link request for category 42 against
 * the graph and expects the category contents destination, with categorySeq 42 in its matched
 * arguments. No activity or fragment manager takes part.
 */
package show.grip.presentation.category.contents.view

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.navargs.CategoryContentsNavArgs
import app.shorts.navigation.Destination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryContentsRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * The destination keeps only the navigator name, which is all inflation needs from it.
         */
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun categoryContentRequestOpensTheCategoryContentsWithItsCategory() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        // Inflation looks up a navigator by each destination's type name, so both names must be
        // registered before this call.
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // The request MainNavEventObserver sends for NavDestination.CategoryContent(categorySeq = 42).
        val match = graph.matchDeepLink(Destination.CategoryContent.buildUriRequest(context, 42L))!!

        // matchDeepLink returns null when nothing matches; the !! above turns that into a test
        // failure.
        assertEquals(R.id.categoryContentsNavDestFragment, match.destination.id)
        // The arguments the screen's view model factory reads its category from.
        assertEquals(42L, CategoryContentsNavArgs.fromBundle(match.matchingArgs!!).categorySeq)
    }
}
