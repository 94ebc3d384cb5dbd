/*
 * Asks storyViewModel to load stories for the view model's current hashtag, passing false as the
 * second argument.
 */
package hashtag.story.coroutine

import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel

internal suspend fun HashtagStoryListViewModel.onStoryListLastVisible() {
    storyViewModel.loadHashtagStories(hashtag, false)
}
