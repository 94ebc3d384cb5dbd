/*
 * Deletes one story by id: the shared stories state is first switched to Loading, then the delete
 * runs, then a "story deleted" toast is emitted.
 */
package app.story.actions

import kotlinx.coroutines.flow.update
import story.StoryState
import co.dalleno.profile.R
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import app.profile.event.ProfileNavigationEvent

class DeleteStoryClickAction(
    private val viewModel: StoryTabViewModel,
    private val storyId: String
) {
    suspend operator fun invoke() {
        viewModel.storiesState.update { StoryState.Loading }
        viewModel.story.deleteStoryByStoryId(storyId)

        // The toast is emitted only after the delete call returns; if that call throws, no toast
        // is shown.
        viewModel.events.emit(
            ProfileNavigationEvent.ShowPrimaryToast(
                viewModel.context.getString(R.string.story_txt_story_deleted)
            )
        )
    }
}
