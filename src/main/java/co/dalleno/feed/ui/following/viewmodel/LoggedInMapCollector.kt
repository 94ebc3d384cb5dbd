package co.dalleno.feed.ui.following.viewmodel

import user.UserState as FeedStory
import kotlinx.coroutines.flow.FlowCollector

class LoggedInMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<FeedStory> {
    /**
     * Forwards only value.user.isLoggedIn; the rest of the story is dropped.
     */
    override suspend fun emit(value: FeedStory) {
        collector.emit(value.user.isLoggedIn)
    }
}
