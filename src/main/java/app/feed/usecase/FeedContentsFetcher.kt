/*
 * Reads only the first snapshot of a tab's feed and turns its entries into content keys for one
 * category. The following tab reads from createFeedKey with a fixed "feed" argument, and the
 * recommend tab observes the feed for feedSeq. Content entries keep their parsed content type,
 * shorts entries get UNKNOWN, and any other category yields an empty list.
 */
package app.feed.usecase

import app.domain.entry.Category
import app.domain.entry.FeedContentKeyDomain
import app.domain.entry.ResourceIds2
import app.feed.entry.FeedEntry
import feed.repository.FeedRepository
import kotlinx.coroutines.flow.firstOrNull
import show.grip.domain.model.ContentType

class FeedContentsFetcher(val repository: FeedRepository) {

    suspend fun loadContents(tabType: ResourceIds2, feedSeq: Long, category: Category): List<FeedContentKeyDomain> {
        val requests = when (tabType) {
            ResourceIds2.FOLLOWING -> repository.createFeedKey(null, "feed")
            ResourceIds2.RECOMMEND -> repository.observeRecommendFeed(feedSeq)
        }
        // firstOrNull suspends until the first emission; a flow that completes without emitting
        // gives an empty list.
        val resource = requests.firstOrNull() ?: return emptyList()
        return when(category) {
            Category.CONTENT -> {
                resource
                    .filterIsInstance<FeedEntry.FeedContentEntry>()
                    .map {
                        FeedContentKeyDomain(
                            it.feed.contentId,
                            ContentType.fromCode(it.feed.contentType),
                            it.feed.coverUrl
                        )
                    }
            }
            Category.SHORTS -> {
                resource
                    .filterIsInstance<FeedEntry.FeedShortsEntry>()
                    .map {
                        FeedContentKeyDomain(it.feed.shortsId, ContentType.UNKNOWN, it.feed.coverUrl)
                    }
            }
            else -> emptyList()
        }
    }
}
