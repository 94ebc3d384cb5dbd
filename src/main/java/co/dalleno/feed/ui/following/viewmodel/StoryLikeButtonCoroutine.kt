/*
 * Handles a like tap by reading the session once. A logged-in user's position, content id and
 * isLiked go to updateLikeStory; anyone else gets the sign-in dialog, and no pending like is
 * stored.
 */
package co.dalleno.feed.ui.following.viewmodel

import kotlinx.coroutines.flow.first
import app.navigation2.NavigationIntent

class StoryLikeButtonCoroutine(
    private val viewModel: RallaVexListViewModel,
    private val isLiked: Boolean,
    private val position: Int,
    private val contentId: String,
) {
    suspend operator fun invoke() {
        val storyWithUserInfo = viewModel.userFlows.observeSession().first()

        if (storyWithUserInfo.userInfo.isLoggedIn()) {
            viewModel.feedActions.updateLikeStory(position, contentId, isLiked)
        } else {
            // Trigger sign-in dialog
            viewModel.navigationEvents.emit(NavigationIntent.ShowSignInDialog)
        }
    }
}
