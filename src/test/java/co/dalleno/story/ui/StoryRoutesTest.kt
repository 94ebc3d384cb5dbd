package co.dalleno.story.ui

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
class StoryRoutesTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun storyRequestsOpenTheStoryScreensWithTheArgumentsTheyRead() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // The main tab's call: the seller, the story to scroll to and the list type.
        val match = graph.matchDeepLink(Destination.StoryList.buildUriRequest(context, "seller1", "story9", 3))!!

        assertEquals(R.id.storyListFragment, match.destination.id)
        val args = match.destination.addInDefaultArgs(match.matchingArgs)!!
        assertEquals("seller1", args.getString("sellerId"))
        assertEquals("story9", args.getString("storyId"))
        assertEquals(3, args.getInt("storyTypeCode"))

        // The main navigation's story event: the story detail, whose view model reads "storyId".
        val detail = graph.matchDeepLink(Destination.StoryDetail.buildUriRequest(context, "story7"))!!

        assertEquals(R.id.storyDetailFragment, detail.destination.id)
        assertEquals("story7", detail.matchingArgs!!.getString("storyId"))
    }
}
