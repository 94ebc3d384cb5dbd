/*
 * Turns one loaded recommend page, made of a category id and its entries, into adapter models and
 * publishes them into the view model's state. It then clears the pending scroll target and
 * triggers a feed update. Unknown entries are dropped. Live video entries get a chat manager wired
 * to continuation objects bound to the same model.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import app.feed.model.FeedAdapterModel
import app.domain.entry.FeedEntryDomain
import app.domain.entry.ResourceIds2
import kotlinx.coroutines.flow.update
import feed.recommend.continuations.LiveChatManagerLookupCoroutine
import feed.recommend.continuations.MaybeCreateLiveChatManagerCoroutine
import app.feed.chat.FeedLiveChatManager
import show.grip.domain.model.ContentType

class BuildRecommendItems(private val model: FeedRecommendListViewModel) {
    suspend operator fun invoke(page: Pair<String, List<FeedEntryDomain>>) {
        val feedId = page.first
        val items = page.second
        model.logFeedData(items)
        model.state.update {
            // Indices come after filtering, so for [Unknown, live video] the live entry gets index
            // 0, matching its adapter position.
            val filteredList = items.filterNot {
                it is FeedEntryDomain.UnknownEntryDomain
            }.mapIndexed { index, entry ->
                FeedAdapterModel(
                    domain = entry,
                    resourceIds = ResourceIds2.RECOMMEND,
                    // Only live video entries get a chat manager
                    liveChatManager = if (entry is FeedEntryDomain.FeedContentEntryDomain &&
                        entry.content.contentType == ContentType.VIDEO_LIVE
                    ) {
                        FeedLiveChatManager(
                            entry,
                            index,
                            MaybeCreateLiveChatManagerCoroutine(model, entry),
                            LiveChatManagerLookupCoroutine(model),
                            model::createChatItemViewModel
                        )
                    } else null,
                    rawCategoryId = feedId
                )
            }
            // Loading and refreshing flags are cleared here, and scrollToTop picks up any pending
            // position before the reset that follows.
            it.copy(
                isLoading = false,
                isRefreshing = false,
                feeds = filteredList,
                scrollToTop = model.scrollToPosition
            )
        }
        // Clearing after the state update makes a pending scroll apply to this page only, not to
        // later pages.
        model.scrollToPosition = null
        model.updateFeeds()
    }
}
