/*
 * Follows a profile shorts tap from storage to paging. A ShortsListPlayDomain is saved through
 * ArgumentStore into a map-backed ProfileRepository, and its id is matched against the inflated
 * nav graph's deep link. The entry read back by that id builds ProfileShortsListPlayViewModel. The
 * view model first lists only the stored shorts, and after onLastItemVisible it asks
 * ProfileShortsRepository for a page and lists the repository flow's content.
 */
package co.dalleno.shorts.ui.listplay.profile.view.fragment

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.argument.shortslistplay.GetShortsListPlayDomain
import app.argument.shortslistplay.SetShortsListPlayDomain
import app.cache2.ProfileRepository
import app.feed.argument.ArgumentStore
import app.model5.ShortsListPlayDomain
import app.model6.PlaybackEntity
import app.shorts.history.ShortsKeyData
import app.shorts.navigation.Destination
import app.shorts.repository.ProfileShortsRepository
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.ProfileShortsListPlayViewModel
import shorts.usecase.ProfileShortsPagingUseCase
import shorts.usecase.ShortsKeyDomain
import show.grip.R
import testing.fake

/**
 * A profile shorts tap (stored under an id, MainNavEventObserver → Destination.ProfileShortsListPlay)
 * opens the profile list-play: the route reaches its destination with the id, the tapped shorts
 * plays first, and the list's end pages that profile list of that user after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileShortsListPlayRouteTest {

    /**
     * Only createDestination is implemented: the graph is inflated and matched against deep links,
     * never navigated.
     */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun aStoredProfileTapOpensTheListPlayAndPagesThatList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val entities = mutableMapOf<Long, PlaybackEntity>()
        // insertEntity numbers entries from the map's size plus one, so the first entry gets id 1;
        // findEntity gives null for ids never inserted.
        val repository = fake<ProfileRepository>(
            "insertEntity" to { args -> (entities.size + 1L).also { entities[it] = args[0] as PlaybackEntity } },
            "findEntity" to { args -> entities[args[0] as Long] },
        )
        // Setter and getter share one repository, so the id the store returns is the key the route
        // carries and reads back.
        val store = ArgumentStore().apply {
            setShortsListPlayDomain = SetShortsListPlayDomain(repository)
            getShortsListPlayDomain = GetShortsListPlayDomain(repository)
        }
        // stackId 24 becomes the profile id given to the paging use case, and "u1" its user id.
        val navId = store.setShortsListPlayForResult(ShortsListPlayDomain("s1", "u1", "c1", stackId = 24L))

        val navController = NavController(context)
        // Both navigator names the graph uses must be registered before inflating, or inflation
        // fails on an unknown navigator.
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // matchDeepLink returns null when no destination matches; the !! turns that into a failure
        // here.
        val match = graph.matchDeepLink(Destination.ProfileShortsListPlay.buildUriRequest(context, navId))!!
        assertEquals(R.id.profileShortsListPlayFragment, match.destination.id)

        // As the fragment builds its view model from the entry the route's navId names.
        val stored = store.getShortsListPlay(match.matchingArgs!!.getLong("navId"))!!
        // Holds the first two arguments of each loadProfileShortsPage call.
        val loads = mutableListOf<Pair<Any?, Any?>>()
        // profileShortsFlow must be asked with (24, "u1"), the stored stackId then userId, and it
        // answers s1 and s2.
        val shorts = fake<ProfileShortsRepository>(
            "profileShortsFlow" to { args ->
                assertEquals(listOf(24L, "u1"), args.toList())
                flowOf(listOf(ShortsKeyData("s1", "c1"), ShortsKeyData("s2", "c2")))
            },
            "loadProfileShortsPage" to { args -> loads += args[0] to args[1]; Unit },
        )
        val viewModel = ProfileShortsListPlayViewModel(
            object : ProfileShortsPagingUseCase.ProfileShortsFactory {
                override fun create(profileId: Long, userId: String) = ProfileShortsPagingUseCase(shorts, profileId, userId)
            },
            fake(),
            fake(),
            stored.stackId!!,
            stored.userId!!,
            ShortsKeyDomain(stored.initialShortsId, stored.coverUrl),
        )
        // Item ids are ShortsKeyDomain hash codes widened to Long, so lists are compared by id.
        val ids = { viewModel.itemsFlow.value.shortsItems.map { it.itemId } }
        // Before the end is reached only the stored s1 is listed, although the repository flow
        // already holds two entries.
        assertEquals(listOf(ShortsKeyDomain("s1", "c1").hashCode().toLong()), ids())

        viewModel.onLastItemVisible()
        // Lets the page load that reaching the end posted to the main looper run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The page load gets the user id first and the profile id second, the reverse of
        // profileShortsFlow's order.
        assertEquals(listOf<Pair<Any?, Any?>>("u1" to 24L), loads)
        // After paging the list is the flow's content, s1 then s2, with s1 not repeated.
        assertEquals(listOf(ShortsKeyDomain("s1", "c1"), ShortsKeyDomain("s2", "c2")).map { it.hashCode().toLong() }, ids())
    }
}
