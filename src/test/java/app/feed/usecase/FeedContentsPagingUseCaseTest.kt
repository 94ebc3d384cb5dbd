/*
 * Checks that the paging use case made by `FeedContentsPagingUseCase.Factory` turns a repository's
 * feed into content keys with covers, and that each fetch reaches the right repository load. The
 * repository is built by `fake`, which answers only the named methods with the given lambdas. The
 * first test gives both feed observers the same four-entry list, so every tab should yield the
 * same keys. The second test records the arguments of each load call to check the cursor and the
 * tab-specific values.
 */
package app.feed.usecase

import app.domain.entry.ResourceIds2
import app.feed.entry.ContentEntryData
import app.feed.entry.FeedEntry
import app.feed.entry.UserEntryData
import feed.repository.FeedRepository
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import testing.fake

class FeedContentsPagingUseCaseTest {

    /**
     * One author shared by every content entry; none of its fields affects the keys the use case
     * produces.
     */
    private val user = UserEntryData("u", null, "name", null, false, false, 0, null, null, "", false, false)

    /**
     * Only the id and the type vary; the cover is derived as "cover-<id>" so each expected key can
     * be matched to its entry.
     */
    private fun content(id: String, type: Int) = ContentEntryData(
        id, "title", type, "cover-$id", 0L, 0L, false, false, "", 0L, 0, "", 0, 0, user, null, 0, null,
    )

    @Test
    fun thePlayerPagesOnlyTheFeedsContentEntriesAsKeysWithCovers() {
        // Only the two `FeedContentEntry` items should survive. The following-empty placeholder
        // and `UnknownEntry` are dropped, and v3's trailing `true` does not exclude it.
        val feed = listOf(
            FeedEntry.FeedContentEntry("v1", "f1", "", 0, "", content("c1", 3), false),
            FeedEntry.FollowingEmptyEntry("v2", "f2", "nothing yet"),
            FeedEntry.UnknownEntry,
            FeedEntry.FeedContentEntry("v3", "f3", "", 0, "", content("c3", 2), true),
        )
        // Both observers return the same list, so the expected result holds whichever one a given
        // tab subscribes to.
        val repository = fake<FeedRepository>(
            "observeFeedState" to { flowOf(feed) },
            "observeFollowingFeed" to { flowOf(feed) },
        )
        // Type 3 (c1) must come out as `VIDEO_LIVE` and type 2 (c3) as `VIDEO_CLIP`, in feed
        // order.
        val expected = listOf(
            ContentKeyWithCover("c1", ContentType.VIDEO_LIVE, "cover-c1"),
            ContentKeyWithCover("c3", ContentType.VIDEO_CLIP, "cover-c3"),
        )
        // The tab's name is the assertion message, so a failure shows which tab produced the wrong
        // keys.
        for (tab in ResourceIds2.values()) {
            val paging = FeedContentsPagingUseCase.Factory(repository).create(tab, "f9", 7L, "following")
            assertEquals(tab.name, expected, paging.observe(Unit).blockingFirst())
        }
    }

    @Test
    fun aFirstLoadStartsTheFeedFromTheBeginningAndPagingGoesOnFromTheFeedId() {
        // `dropLast(1)` leaves the last argument of every call out of the comparison, so only the
        // leading arguments are checked.
        val loads = mutableListOf<List<Any?>>()
        val repository = fake<FeedRepository>(
            "loadFollowingFeed" to { args -> loads += args.toList().dropLast(1); Unit },
            "updateFeedEntry" to { args -> loads += args.toList().dropLast(1); Unit },
        )
        // The following tab's loads go to `loadFollowingFeed`, which gets no 7L. The recommend
        // tab's loads carry the 7L given to `create`.
        val following = FeedContentsPagingUseCase.Factory(repository).create(ResourceIds2.FOLLOWING, "f9", 7L, "following")
        // A fetch with `false` is a first load and should pass a null cursor; `true` continues
        // paging and should pass the feed id "f9".
        following.fetch(Unit, false).blockingAwait()
        following.fetch(Unit, true).blockingAwait()
        val recommend = FeedContentsPagingUseCase.Factory(repository).create(ResourceIds2.RECOMMEND, "f9", 7L, "recommend")
        recommend.fetch(Unit, false).blockingAwait()
        recommend.fetch(Unit, true).blockingAwait()

        // Expected in call order: following first load, following next page, recommend first load,
        // recommend next page.
        assertEquals(
            listOf(
                listOf(null, "following", false),
                listOf("f9", "following", true),
                listOf(null, 7L, "recommend", false),
                listOf("f9", 7L, "recommend", true),
            ),
            loads,
        )
    }
}
