package show.grip.presentation.story.product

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
class StoryProductDialogDeepLinkTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    /** MainNavEventObserver's request for NavDestination.StoryProductDialog reaches the dialog with its two args. */
    @Test
    fun storyProductRequestOpensTheProductDialog() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        val match = graph.matchDeepLink(Destination.StoryProductDialog.buildUriRequest(context, "story7", 3))!!

        assertEquals(R.id.storyProductDialogFragment, match.destination.id)
        assertEquals("story7", match.matchingArgs!!.getString("storyId"))
        assertEquals(3, match.matchingArgs!!.getInt("productCount"))
    }
}
