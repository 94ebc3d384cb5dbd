/*
 * Forwards a like or unlike click on a story item, with its adapter position, to likeClickAction
 * in the story tab view model's scope.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import kotlinx.coroutines.launch
import story.StoryItemModel
import storyactions.likeClickAction

class StoryTabBinding(
    private val storyTabViewModel: StoryTabViewModel
) : Function3<StoryItemModel, Boolean, Int, Unit> {

    override fun invoke(p1: StoryItemModel, p2: Boolean, p3: Int) {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared, and
        // failures reach exceptionHandler.
        storyTabViewModel.viewModelScope.launch(storyTabViewModel.exceptionHandler) {
            likeClickAction(
                storyTabViewModel = storyTabViewModel,
                storyModel = p1,
                isLike = p2,
                adapterPosition = p3
            )
        }
    }
}
