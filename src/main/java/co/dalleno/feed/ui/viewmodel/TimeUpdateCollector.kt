/*
 * Writes each timestamp it receives into the feed state and leaves every other field as it was.
 */
package co.dalleno.feed.ui.viewmodel

import kotlinx.coroutines.flow.update

internal class TimeUpdateCollector(
    private val model: FeedListViewModel,
) : suspend (
    Long,
) -> Unit {
    override suspend fun invoke(p1: Long) {
        model.feedStateFlow.update { it.copy(timestamp = p1) }
    }
}
