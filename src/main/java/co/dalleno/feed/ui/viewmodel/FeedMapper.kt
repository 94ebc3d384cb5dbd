/*
 * Turns one emission of user id and feed entries into view-model state. It saves the ids of the
 * first suggested block as pending items and asks the model to scroll to the selected item. It
 * then rebuilds the state's rows, clears both loading flags and calls onFeedLoaded.
 */
package co.dalleno.feed.ui.viewmodel

import ki.DefaultMapper
import ki.LiveEnd
import ki.LiveRequest
import kotlinx.coroutines.flow.update
import oh.DefaultKeyMapper
import ph.FeedRow
import show.grip.domain.model.ContentType
import app.feed.entry.FeedEntry

internal class FeedMapper(private val model: FeedListViewModel) :
    suspend (Pair<String, List<FeedEntry>>) -> Unit {
    override suspend fun invoke(p1: Pair<String, List<FeedEntry>>) {
        val (userId, items) = p1

        // If there is no suggested block, the pending list keeps its old contents and is not
        // cleared.
        items.filterIsInstance<FeedEntry.SuggestedBlock>().firstOrNull()?.items
            ?.map { it.id }
            ?.let {
                model.pendingItems.clear()
                model.pendingItems.addAll(it)
            }

        model.scrollToSelectedItem(items)

        // Placeholders are removed before indexing, so the index given to DefaultKeyMapper counts
        // only the kept rows. For example, entries [Placeholder, live video] give the video index
        // 0.
        model.feedStateFlow.update {
            it.copy(
                isLoading = false,
                isRefreshing = false,
                items = items.filter { p -> p !is FeedEntry.Placeholder }
                    .mapIndexed { index, item ->
                        val contentItem = item as? FeedEntry.ContentItem
                        // Only live video entries get a live key mapper
                        val keyMapper =
                            if (contentItem == null || contentItem.content.contentType != ContentType.VIDEO_LIVE) {
                                null
                            } else {
                                DefaultKeyMapper(
                                    contentItem,
                                    index,
                                    LiveRequest(model, contentItem, null),
                                    LiveEnd(model, null),
                                    DefaultMapper(model),
                                )
                            }
                        FeedRow(
                            item,
                            model.feedType,
                            keyMapper,
                            userId,
                        )
                    },
            )
        }

        // This is called only after the state already holds the new rows and the cleared flags.
        model.onFeedLoaded()
    }
}
