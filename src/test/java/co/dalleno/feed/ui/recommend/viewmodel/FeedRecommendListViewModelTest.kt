/*
 * Drives FeedRecommendListViewModel with fakes. The feed repository serves a fixed list per
 * category tag seq and records each load, and the member repository gives a fixed user id plus a
 * session flag the test can push. rows() drains the main looper, then reads the UI state as
 * (viewId, tab type, user id) triples. The tests check that the first load shows the default
 * category, that a tag loads and shows its own feed, and that logging in reloads the selected
 * category and emits one scroll-to-top event.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import android.app.Application
import android.os.Looper
import app.analytics2.GripLogger
import app.convert2.MessageMapper
import app.data.MemberRepository
import app.debug.UrlProvider
import app.domain.entry.FeedEntryDomain
import app.domain.entry.ResourceIds2
import app.feed.entry.ContentEntryData
import app.feed.entry.FeedEntry
import app.feed.entry.UserEntryData
import app.feed.usecase.GetRecommendFeed
import app.navigation2.NavigationIntent
import app.usecase.ShareUseCase2
import feed.repository.FeedRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import share.ShareRepository
import testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedRecommendListViewModelTest {

    private val user = UserEntryData("u", null, "name", null, false, false, 0, null, null, "", false, false)
    /**
     * Holds the first two arguments of each loadRecommendFeed call, in call order.
     */
    private val loads = mutableListOf<Pair<Any?, Any?>>()
    /**
     * Starts logged out. A BehaviorProcessor replays its latest value to each new subscriber, so
     * the view model sees false at once.
     */
    private val session = BehaviorProcessor.createDefault(false)

    private fun row(viewId: String) = FeedEntry.FeedContentEntry(
        viewId, "f", "", 0, "",
        ContentEntryData("c-$viewId", "title", 3, "cover", 0L, 0L, false, false, "", 0L, 0, "", 0, 0, user, null, 0, null),
        true,
    )

    /** The recommend feed stored per category tag seq: 0 (no category picked) and 7. */
    private val feeds = mapOf(0L to listOf(row("v1"), FeedEntry.UnknownEntry, row("v2")), 7L to listOf(row("v7")))

    /**
     * This is built at field init, so its first load runs before any test body; both tests expect
     * 0L to true as the first load.
     */
    private val viewModel = FeedRecommendListViewModel(
        GetRecommendFeed(
            fake<FeedRepository>(
                "observeRecommendFeed" to { args -> flowOf(feeds.getValue(args[0] as Long)) },
                "loadRecommendFeed" to { args -> loads += args[0] to args[1]; Unit },
            ),
            MessageMapper,
        ),
        fake<MemberRepository>("observeMemberUserId" to { Flowable.just("me") }, "observeMemberSession" to { session }),
        fake<GripLogger>(),
        ShareUseCase2(ShareRepository(UrlProvider(), fake())),
    )

    /**
     * Idles the main looper first so that work posted there has reached uiState. The cast fails if
     * any non-content entry reaches the state.
     */
    private fun rows(): List<Triple<String, ResourceIds2, String>> {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value.feeds.map { Triple((it.feed as FeedEntryDomain.FeedContentEntryDomain).viewId, it.feedTabType, it.myUserId) }
    }

    @Test
    fun theFirstLoadShowsTheFeedAsRecommendRowsOfTheUserAndATagLoadsItsCategory() {
        // Three stored entries give two rows, because the UnknownEntry between v1 and v2 does not
        // appear.
        assertEquals(listOf(Triple("v1", ResourceIds2.RECOMMEND, "me"), Triple("v2", ResourceIds2.RECOMMEND, "me")), rows())
        assertEquals(false, viewModel.uiState.value.isLoading)

        // Switches to feeds[7]. feeds.getValue throws for any seq other than 0 or 7.
        viewModel.sendTag(7)

        assertEquals(listOf(Triple("v7", ResourceIds2.RECOMMEND, "me")), rows())
        assertEquals(listOf<Pair<Any?, Any?>>(0L to true, 7L to true), loads)
    }

    @Test
    fun aLoginReloadsTheSelectedCategoryFromItsFirstPageAndScrollsToTop() {
        val events = mutableListOf<NavigationIntent>()
        // The unconfined dispatcher runs collection eagerly, so each event is recorded as soon as
        // it is emitted.
        viewModel.uiEvent.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))
        viewModel.sendTag(7)
        rows()

        // Logging in reloads tag 7 once. Logging out afterwards is expected to add no load and no
        // event.
        session.onNext(true)
        rows()
        session.onNext(false)
        rows()

        assertEquals(listOf<Pair<Any?, Any?>>(0L to true, 7L to true, 7L to true), loads)
        assertEquals(listOf<NavigationIntent>(NavigationIntent.ScrollToTop), events)
    }
}
