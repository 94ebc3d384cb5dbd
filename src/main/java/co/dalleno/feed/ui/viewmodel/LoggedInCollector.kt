/*
 * When the login value is true, it emits the awaited timestamp as a refresh trigger and then a
 * Refresh event. False values do nothing.
 */
package co.dalleno.feed.ui.viewmodel

import lh.FeedEvent

internal class LoggedInCollector(
    private val model: FeedListViewModel,
) : suspend (
    Boolean,
) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        if (!p1) return
        model.refreshTrigger.emit(model.awaitTimestamp())
        model.eventFlow.emit(FeedEvent.Refresh)
    }
}
