package observer

import app.common2.setProgressVisible
import app.domain.entry.StoryEntryDomain
import app.story.domain.StoryDomain
import app.story.domain.StoryProductDomain
import app.story.domain.StoryReservationDomain
import app.story.domain.StoryUserDomain
import app.story.feed2.StoryFeedAdapter
import app.ui.binding2.ListScreenBinding
import story.ui2.StoryState

/**
 * Shows one state of the feed story list; reads the binding on every call, so it always acts on
 * the current view.
 */
class StoryListUiStateRenderer(private val binding: () -> ListScreenBinding) {

    fun onChanged(state: StoryState) {
        when (state) {
            is StoryState.Content -> {
                binding().progress.setProgressVisible(false)
                binding().refreshLayout.isRefreshing = false
                (binding().recyclerView.adapter as? StoryFeedAdapter)?.submitList(state.stories.map { it.feed.toStoryDomain() })
                // The start position is used once: cleared after the jump, so a later delivery of
                // the same state does not move the list back.
                state.position?.let {
                    binding().recyclerView.scrollToPosition(it)
                    state.position = null
                }
            }
            StoryState.Error -> {
                binding().progress.setProgressVisible(false)
                binding().refreshLayout.isRefreshing = false
            }
            StoryState.Loading -> binding().progress.setProgressVisible(state.isLoading())
            StoryState.Refreshing -> binding().refreshLayout.isRefreshing = state.isRefreshing()
        }
    }
}

/** The following feed's story as the story rows bind it. */
private fun StoryEntryDomain.toStoryDomain() = StoryDomain(
    storyId = storyId,
    user = StoryUserDomain(user.userId, user.userName, user.profileUrl, user.sellerGrade, user.isFollowed, user.isLive),
    imageUrls = images,
    product = product?.let { StoryProductDomain(it.productId, it.name, it.imageUrl, it.price, it.discountRate) },
    productIdList = productIdList.filterNotNull(),
    likeCount = likeCount,
    commentCount = commentCount,
    isLike = isLike,
    description = description,
    publishType = publishType,
    isAllowComment = isAllowComment,
    createdAt = createdAt,
    tags = tags,
    reservation = reservation?.let {
        StoryReservationDomain(
            it.reservationId, it.hasContent, it.contentId, it.contentType, it.scheduledAt,
            it.formattedScheduledTime, it.formattedScheduledDay,
        )
    },
)
