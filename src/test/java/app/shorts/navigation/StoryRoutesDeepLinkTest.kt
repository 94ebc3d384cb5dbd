package app.shorts.navigation

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoryRoutesDeepLinkTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    private lateinit var context: Context
    private lateinit var graph: androidx.navigation.NavGraph

    @Before
    fun inflateGraph() {
        context = ApplicationProvider.getApplicationContext()
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        graph = navController.navInflater.inflate(R.navigation.nav_graph)
    }

    /** MainNavEventObserver's request for NavDestination.StoryProductDialog reaches the dialog with its two args. */
    @Test
    fun storyProductRequestOpensTheProductDialog() {
        val match = graph.matchDeepLink(Destination.StoryProductDialog.buildUriRequest(context, "story7", 3))!!

        assertEquals(R.id.storyProductDialogFragment, match.destination.id)
        assertEquals("story7", match.matchingArgs!!.getString("storyId"))
        assertEquals(3, match.matchingArgs!!.getInt("productCount"))
    }

    /** NavDestination.CreateStory with no story id appends the text "null", which reaches the editor as no story (a new one). */
    @Test
    fun createStoryRequestWithoutStoryOpensANewStory() {
        val match = graph.matchDeepLink(Destination.CreateStory.buildUriRequest(context, null))!!

        assertEquals(R.id.createStoryFragment, match.destination.id)
        assertNull(match.matchingArgs!!.getString("storyId"))
    }
}
