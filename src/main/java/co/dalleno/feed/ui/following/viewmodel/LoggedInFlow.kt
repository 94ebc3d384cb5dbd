package co.dalleno.feed.ui.following.viewmodel

import user.UserState as FeedStory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each FeedStory from upstream to its logged-in flag, one Boolean per story, in upstream
 * order.
 */
class LoggedInFlow(
    private val upstream: Flow<FeedStory>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        upstream.collect(
            LoggedInMapCollector(collector)
        )
    }
}
