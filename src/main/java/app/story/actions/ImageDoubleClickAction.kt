/*
 * Treats a double tap on a story image as a like that never unlikes, and shows a sign-in prompt to
 * signed-out users instead.
 */
package app.story.actions

import app.profile.event.ProfileNavigationEvent
import kotlinx.coroutines.flow.first
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel

class ImageDoubleClickAction(
    private val viewModel: StoryTabViewModel,
    private val storyId: String
) {
    suspend operator fun invoke() {
        val loggedInUser = viewModel.user.current().first()
        if (!loggedInUser.account.isLoggedIn) {
            viewModel.events.emit(ProfileNavigationEvent.ShowSignInDialog)
            return
        }
        // An unknown story id ends the action without any event.
        val story = viewModel.story.getStory(storyId) ?: return
        // An already-liked story is left alone; an unliked one with likeCount 4 becomes liked with
        // 5.
        if (!story.isLike) viewModel.story.like(story.likeCount + 1, storyId, true)
    }
}
