/*
 * Forwards a block request for the given tag name to storyViewModel, suspending until it returns.
 */
package hashtag.story.coroutine

import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel

internal suspend fun HashtagStoryListViewModel.onBlockEvent(tagName: String) {
    storyViewModel.block(tagName)
}
