package app.story.hashtag

import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment

class HashtagStoryUserIdObserver(
    private val fragment: HashtagStoryListFragment
) {
    // Called for every user id emitted to the fragment; the view model launches the work in its own scope.
    suspend operator fun invoke(userId: String) {
        // Read on each call, so the view model current at emission time receives the block event.
        val hashtagViewModel = fragment.hashtagViewModel
        hashtagViewModel.onBlockEvent(userId)
    }
}
