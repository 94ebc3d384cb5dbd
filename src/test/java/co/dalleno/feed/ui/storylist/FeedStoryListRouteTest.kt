/*
 * Checks both story list requests against the app's navigation graph, which is inflated in a bare
 * NavController with plain fragment and dialog navigators. A request with a story id must land on
 * the feed story list fragment carrying that id. A request with null must land on the same
 * fragment without one.
 */
package co.dalleno.feed.ui.storylist

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.shorts.navigation.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedStoryListRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun feedStoryListRequestsOpenTheListWithTheStoryTheFragmentReads() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // The following feed's call (RallaVexListPresenter on NavigateToStoryList).
        val atStory = graph.matchDeepLink(Destination.FeedStoryList.buildUriRequest(context, "story-1"))!!
        assertEquals(R.id.feedStoryListFragment, atStory.destination.id)
        // addInDefaultArgs merges the graph's declared defaults into the arguments parsed from the
        // link, giving the bundle the fragment would read.
        assertEquals("story-1", atStory.destination.addInDefaultArgs(atStory.matchingArgs)!!.getString("storyId"))

        // The hashtag list's empty-state call passes null: the list opens at its top.
        val atTop = graph.matchDeepLink(Destination.FeedStoryList.buildUriRequest(context, null))!!
        assertEquals(R.id.feedStoryListFragment, atTop.destination.id)
        // With null, the merged bundle yields no storyId string, so the fragment has no story to
        // start from.
        assertNull(atTop.destination.addInDefaultArgs(atTop.matchingArgs)!!.getString("storyId"))
    }
}
