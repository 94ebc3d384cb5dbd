/*
 * Maps each list from the upstream flow to domain entries with the use case's mapper, drops
 * category entries, and emits the rest downstream. Each collect call subscribes upstream again.
 */
package app.feed.usecase

import app.domain.entry.FeedEntryDomain
import app.feed.entry.FeedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 實作，用於處理 Following Feed 資料轉換
 *
 * 功能：
 * - 將上游資料轉換為領域模型，並過濾掉分類項目
 */
 class FollowingFeedFlow(
    private val upstream: Flow<List<*>>,
    private val useCase: GetFollowingFeed
) : Flow<List<FeedEntryDomain>> {
    override suspend fun collect(collector: FlowCollector<List<FeedEntryDomain>>) {
        upstream.collect(FollowingFeedCollector(collector, useCase))
    }

    private class FollowingFeedCollector<T>(
        private val downstream: FlowCollector<List<FeedEntryDomain>>,
        private val useCase: GetFollowingFeed
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the List type is checked at runtime, not its elements.
            @Suppress("UNCHECKED_CAST")
            val entries = value as List<FeedEntry>
            // An all-category list still emits, as an empty list.
            val filtered = useCase.mapper.mapToDomain(entries)
                .filterNot { item -> item is FeedEntryDomain.FeedCategoryEntryDomain }
            downstream.emit(filtered)
        }
    }
}
