/*
 * Reloads the current story, passing false for forceIfNetworkIsNotValid.
 */
package story.ui

import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel

private suspend fun StoryDetailViewModel.onStoryListLastVisible() {
    storyRepository.loadStory(storyId, forceIfNetworkIsNotValid = false)
}
