/*
 * Builds the story detail screen content and emits it as a ContentState. The detail story comes
 * first, followed by the suggestion stories, and each is marked against the followed user. A
 * pending request to open the comment list is then fired once.
 */
package story.ui

import app.feed.domain.FeedStory
import app.story.domain.StoryDomain
import app.story.domain.StoryTitleDomain as StoryTitle
import app.story.domain.StoryTypeDomain
import app.story.state.StoryEvent
import app.story.state.StoryState
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import story.model.StoryDetailAndSuggestionListItem

private suspend fun StoryDetailViewModel.combineStoryDetail(
    detailStory: StoryDomain,
    followedSuggestionStories: List<StoryDomain>,
    storyTitle: StoryTitle,
    userInfo: FeedStory,
) {
    val title = storyTitle.title
    val followedUser = userInfo.userId
    val reservationInfo = detailStory.reservation

    uiState.emit(
        StoryState.ContentState(
            title = title,
            stories = listOf(
                StoryDetailAndSuggestionListItem(
                    story = detailStory.markFollowedUser(followedUser),
                    storyType = StoryTypeDomain.DETAIL,
                    suggestionTitle = "",
                    reservation = reservationInfo,
                )
            ) + followedSuggestionStories.map {
                // Suggestions take the screen title as suggestionTitle and carry no reservation.
                // Only the detail item keeps the reservation, and its suggestion title is empty.
                StoryDetailAndSuggestionListItem(
                    story = it.markFollowedUser(followedUser),
                    storyType = StoryTypeDomain.SUGGESTION,
                    suggestionTitle = title,
                    reservation = null,
                )
            },
        ),
    )

    if (shouldScrollToComment) {
        // A missing or non-numeric comment sequence becomes -1. For example, "42" gives 42 and
        // "abc" gives -1.
        val commentPosition = commentSeq?.toLongOrNull() ?: -1L
        events.tryEmit(
            StoryEvent.ActionEvent.OpenCommentList(
                storyId = detailStory.storyId,
                userId = detailStory.user.id,
                commentPosition = commentPosition,
            ),
        )
        // The flag is reset so that later content emissions do not reopen the comment list.
        shouldScrollToComment = false
    }
}
