/*
 * Applies a loaded following feed to the view model. It refreshes recommendUserIds from the first
 * FeedValnoLioEntryDomain entry. It starts a reload when followed users are missing. It turns each
 * known entry into an adapter model, and only live-video content gets a chat manager wired to the
 * repositories and to createChatItemViewModel.
 */
package feed.following.coroutines

import androidx.lifecycle.viewModelScope
import app.domain.entry.FeedEntryDomain
import app.domain.entry.FeedEntryDomain.FeedContentEntryDomain
import app.domain.entry.FeedEntryDomain.FeedValnoLioEntryDomain
import app.domain.entry.FeedEntryDomain.FollowingUserEntryDomain
import app.domain.entry.FeedEntryDomain.UnknownEntryDomain
import app.domain.entry.ResourceIds2 as ResourceIds
import app.feed.chat.FeedLiveChatManager
import app.feed.model.FeedAdapterModel
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.ContentType

internal suspend fun RallaVexListViewModel.onFollowingFeedLoaded(result: Pair<String, List<FeedEntryDomain>>) {
    val (myUserId, feeds) = result
    // If there is no such entry or its items are null, let is skipped and recommendUserIds keeps
    // its earlier ids.
    feeds.filterIsInstance<FeedValnoLioEntryDomain>().firstOrNull()?.items?.map { it.userId }
        ?.let {
            // Clearing first stops ids from an earlier load from mixing with the new ones.
            recommendUserIds.clear()
            recommendUserIds.addAll(it)
        }
    // Refresh the feed when no followed users are present
    if (feeds.filterIsInstance<FollowingUserEntryDomain>().firstOrNull()?.items.isNullOrEmpty()) {
        // Launched separately, so the state below is updated now without waiting for the reload.
        viewModelScope.launch(dispatcher) {
            feedActions.loadFollowingFeed(null, feedEntryMode = getCurrentViewMode(), refresh = true)
        }
    }
    // update swaps the state atomically, and clearing both flags ends any loading or
    // pull-to-refresh indicator.
    uiState.update {
        it.copy(
            isLoading = false,
            isRefreshing = false,
            feeds = feeds.filterNot { it is UnknownEntryDomain }.mapIndexed { contentIndex, feedEntryDomain ->
                FeedAdapterModel(
                    feedEntryDomain = feedEntryDomain,
                    resourceIds = ResourceIds.FOLLOWING,
                    feedLiveChatManager = when {
                        // Only content entries can carry live chat. Other entry kinds, and content
                        // that is not VIDEO_LIVE, get null.
                        feedEntryDomain !is FeedContentEntryDomain -> null
                        feedEntryDomain.feed.type == ContentType.VIDEO_LIVE -> {
                            // itemIndex counts only entries left after UnknownEntryDomain is
                            // filtered out, so in [A, Unknown, B] the live entry B gets index 1,
                            // not 2.
                            FeedLiveChatManager(
                                feed = feedEntryDomain,
                                itemIndex = contentIndex,
                                getLatestMessages = { getFeedLiveLatestMessages.repository.getLatestMessages(feedEntryDomain.feed.id) },
                                onChatPost = { content ->
                                    chatRepository.postMessage(content).await()
                                },
                                chatItemCreatorFunction = this@onFollowingFeedLoaded::createChatItemViewModel
                            )
                        }
                        else -> null
                    },
                    currentUserId = myUserId
                )
            }
        )
    }
    // Pending impressions are sent only after the new feeds are in uiState.
    sendPendingImpression()
}
