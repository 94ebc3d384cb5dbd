/*
 * Fetches more stories through the view model, continuing from where the list is rather than
 * restarting.
 */
package app.story.actions

import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel

class LastItemVisibleAction(
    private val viewModel: StoryTabViewModel
) {
    suspend operator fun invoke() {
        viewModel.fetchStories(fromStart = false)
    }
}
