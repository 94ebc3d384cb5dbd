package app.feed.usecase

import app.domain.entry.FeedViewMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 實作，用於處理 View Mode 對應
 *
 * 功能：
 * - 從資料流中接收字串類型的 View Mode，並轉換為 FeedViewMode
 */
 class FollowingViewModeFlow(
    private val upstream: Flow<String?>,
    private val parser: FeedViewMode.Companion
) : Flow<FeedViewMode?> {
    override suspend fun collect(collector: FlowCollector<FeedViewMode?>) {
        upstream.collect(FollowingViewModeCollector(collector, parser))
    }

    private class FollowingViewModeCollector<T>(
        private val downstream: FlowCollector<FeedViewMode?>,
        private val parser: FeedViewMode.Companion
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast relies on upstream being Flow<String?>; any other element type fails here at
            // collection time. Null (no mode stored yet) stays null.
            val mode = value as String?
            // Every upstream string yields exactly one emission, so repeated values are passed on
            // unchanged rather than deduplicated.
            val viewMode = mode?.let { parser.parse(it) }
            downstream.emit(viewMode)
        }
    }
}
