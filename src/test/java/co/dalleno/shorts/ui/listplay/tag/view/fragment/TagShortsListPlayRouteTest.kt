/*
 * Stores a tag product tap through ArgumentStore into a map-backed ProfileRepository and matches
 * its id against the nav graph's TagShortsListPlay deep link. It then builds
 * TagShortsListPlayViewModel from the entry read back by that id. The stored
 * TagShortsListPlayDomain("s1", cover, 7, true) is traced into three outcomes: the paging factory
 * gets tag 7, the only item is the stored shorts, and a ShowProductDialog for s1 is emitted. Store
 * and route share one id space, because insert and find use the same map.
 */
package co.dalleno.shorts.ui.listplay.tag.view.fragment

import android.app.Application
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.argument.tagshorts.GetTagShortsListPlayArgument
import app.argument.tagshorts.SetTagShortsListPlayArgument
import app.cache2.ProfileRepository
import app.feed.argument.ArgumentStore
import app.model5.TagShortsListPlayDomain
import app.model6.PlaybackEntity
import app.shorts.navigation.Destination
import app.shorts.repository.TagShortsRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product2.ProductEffect
import shorts.usecase.ShortsKeyDomain
import shorts.usecase.TagShortsPagingUseCase
import show.grip.R
import tagshorts.TagShortsListPlayViewModel
import testing.fake

/**
 * The tag shorts list's product tap (stored under an id, Destination.TagShortsListPlay) opens the tag
 * list-play: the route reaches its destination with the id, and the stored tap plays the tapped shorts
 * first with its product dialog asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagShortsListPlayRouteTest {

    /**
     * Only createDestination is implemented: the graph is inflated and matched against deep links,
     * never navigated.
     */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun aStoredTagTapOpensTheListPlayWithTheTappedShortsAndItsProducts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val entities = mutableMapOf<Long, PlaybackEntity>()
        // insertEntity numbers entries from the map's size plus one, so this single tap is stored
        // as id 1.
        val repository = fake<ProfileRepository>(
            "insertEntity" to { args -> (entities.size + 1L).also { entities[it] = args[0] as PlaybackEntity } },
            "findEntity" to { args -> entities[args[0] as Long] },
        )
        val store = ArgumentStore().apply {
            // Setter and getter share the repository, so the route's id reads back the stored tap.
            setTagShortsListPlayArgument = SetTagShortsListPlayArgument(repository)
            getTagShortsListPlayArgument = GetTagShortsListPlayArgument(repository)
        }
        // As TagShortsListViewModel.openListPlay stores a product tap.
        val navId = store.setTagShortsListPlayForResult(TagShortsListPlayDomain("s1", "https://cover", 7, true))

        val navController = NavController(context)
        // Both navigator names the graph uses must be registered before inflating, or inflation
        // fails on an unknown navigator.
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // A null match fails here through the !!.
        val match = graph.matchDeepLink(Destination.TagShortsListPlay.buildUriRequest(context, navId))!!
        assertEquals(R.id.tagShortsListPlayFragment, match.destination.id)

        // The fragment builds its view model from the entry the route's navId names.
        var pagedTag = -1
        val viewModel = TagShortsListPlayViewModel(
            object : TagShortsPagingUseCase.TagShortsPagingFactory {
                // Records the tag id asked for; pagedTag starts at -1, so the later check fails if
                // create is never called.
                override fun create(tagId: Int) = TagShortsPagingUseCase(fake<TagShortsRepository>(), tagId.also { pagedTag = it })
            },
            fake(),
            fake(),
            store.getTagShortsListPlay(match.matchingArgs!!.getLong("navId")),
        )
        val events = mutableListOf<ProductEffect>()
        // Collection starts only after construction, so the dialog effect checked below must still
        // be delivered to a late collector.
        viewModel.uiEvent.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))

        // 7 is the tag id the stored domain carried.
        assertEquals(7, pagedTag)
        // Only the tapped shorts is listed, keyed by ShortsKeyDomain("s1", cover).hashCode()
        // widened to Long.
        assertEquals(listOf(ShortsKeyDomain("s1", "https://cover").hashCode().toLong()), viewModel.itemsFlow.value.shortsItems.map { it.itemId })
        // Exactly one effect, asking for the dialog of the stored shorts id s1.
        assertEquals(listOf(ProductEffect.ShowProductDialog("s1")), events)
    }
}
