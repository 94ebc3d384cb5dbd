/*
 * Toggles a story's like for the signed-in user, moving the count by one and logging a "like"
 * event; signed-out users get a sign-in prompt instead.
 */
package app.story.actions

import app.profile.event.ProfileNavigationEvent
import kotlinx.coroutines.flow.first
import story.StoryItemModel
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel

class LikeClickAction(
    private val viewModel: StoryTabViewModel,
    private val item: StoryItemModel,
    private val liked: Boolean,
    private val position: Int
) {
    suspend operator fun invoke() {
        val loggedInUser = viewModel.user.current().first()

        if (!loggedInUser.account.isLoggedIn) {
            viewModel.events.emit(ProfileNavigationEvent.ShowSignInDialog)
            return
        }
        // The new state flips the item's current one: unliked with likeCount 7 becomes liked with
        // 8, and liked with 7 becomes unliked with 6.
        val isLike = !item.isLike
        val likeCount = if (isLike) item.likeCount + 1 else item.likeCount - 1

        viewModel.story.like(likeCount, item.storyId, isLike)
        // isLiked records the new state as 1 or 0, while liked is passed through unchanged.
        viewModel.logStoryEvent(
            "like",
            item,
            liked,
            position,
            item.reservation,
            isLiked = if(isLike) 1 else 0
        )
    }
}
