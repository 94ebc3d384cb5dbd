/*
 * Maps each list from the upstream flow to domain entries with the mapper and emits all of them
 * downstream, with no filtering. Each collect call subscribes upstream again.
 */
package app.feed.usecase

import app.convert2.MessageMapper
import app.domain.entry.FeedEntryDomain
import app.feed.entry.FeedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 實作，用於處理 Recommend Feed 資料轉換
 *
 * 功能：
 * - 直接將上游資料轉換為領域模型，不進行過濾
 */
class RecommendFeedFlow(
    private val upstream: Flow<List<*>>,
    private val mapper: MessageMapper
) : Flow<List<FeedEntryDomain>
    > {
    override suspend fun collect(collector: FlowCollector<List<FeedEntryDomain>>) {
        upstream.collect(RecommendFeedCollector(collector, mapper))
    }

    private class RecommendFeedCollector<T>(
        private val downstream: FlowCollector<List<FeedEntryDomain>>,
        private val mapper: MessageMapper
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the List type is checked at runtime, not its elements.
            @Suppress("UNCHECKED_CAST")
            val messages = value as List<FeedEntry>
            val domain = mapper.mapToDomain(messages)
            // Each upstream list yields exactly one emission.
            downstream.emit(domain)
        }
    }
}
