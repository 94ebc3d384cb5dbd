/*
 * Sets the state to loading first, then asks the model to fetch the feed for the given timestamp,
 * with true as the second argument.
 */
package co.dalleno.feed.ui.viewmodel

import kotlinx.coroutines.flow.update

internal class ResumeLoader(
    private val model: FeedListViewModel,
) : suspend (
    Long,
) -> Unit {
    override suspend fun invoke(p1: Long) {
        model.feedStateFlow.update { it.copy(isLoading = true) }
        model.fetchFeed(p1, true)
    }
}
