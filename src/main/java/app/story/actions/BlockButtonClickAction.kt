/*
 * Blocks the user identified by the view model's userId, suspending on the Rx call until it
 * completes or fails.
 */
package app.story.actions

import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import kotlinx.coroutines.rx3.await
class BlockButtonClickAction(
    private val viewModel: StoryTabViewModel
) {
    suspend operator fun invoke() {
        viewModel.blockUser
            .execute(viewModel.userId)
            .await()
    }
}
