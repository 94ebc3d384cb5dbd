/*
 * Opens a story's more-options dialog, picking the own-story or other-story variant by comparing
 * the author's id with the current user's, then logs a "more" event. A missing or signed-out user
 * gets a sign-in prompt instead, and nothing is logged.
 */
package app.story.actions

import android.graphics.Bitmap
import app.profile.event.ProfileNavigationEvent
import kotlinx.coroutines.flow.first
import story.StoryItemModel
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel

class MoreClickAction(
    private val item: StoryItemModel,
    private val viewModel: StoryTabViewModel,
    private val bitmap: Bitmap,
    private val flag: Boolean,
    private val position: Int
) {
    suspend operator fun invoke() {

        val userId = item.user.userId
        val loggedInUser = viewModel.user.getMyUser().first()

        // A null current user makes this false, but the check below returns before the value is
        // used.
        val isMyStory = loggedInUser?.userId == userId

        if (loggedInUser?.type?.isLoggedIn != true) {
            viewModel.events.emit(ProfileNavigationEvent.ShowSignInDialog)
            return
        }

        val event = if (isMyStory) {
            ProfileNavigationEvent.ShowMyStoryMoreDialog(item, bitmap, flag, position)
        } else {
            ProfileNavigationEvent.ShowOtherStoryMoreDialog(item, bitmap, flag, position)
        }
        viewModel.events.emit(event)

        viewModel.logStoryEvent("more", item, flag, position, item.reservation)
    }
}
