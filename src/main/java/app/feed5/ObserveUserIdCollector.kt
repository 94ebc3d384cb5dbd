/*
 * Forwards each collected user name to the fragment's feed view model as a blocked user.
 */
package app.feed5

import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment

class ObserveUserIdCollector(private val fragment: FeedStoryListFragment) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        fragment.feedViewModel.onUserBlocked(value)
    }
}
