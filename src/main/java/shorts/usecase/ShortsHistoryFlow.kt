/*
 * Converts paged shorts history data into paged domain items, keeping the order of each page.
 * Every collect subscribes to the upstream flow through a ShortsHistoryCollector, which maps each
 * incoming PagingData and forwards it to the caller's collector.
 */
package shorts.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.domain.ShortsHistoryDomain
import app.shorts.history.ShortsHistoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortsHistoryFlow(
    private val upstream : Flow<PagingData<ShortsHistoryData>>
) : Flow<PagingData<ShortsHistoryDomain>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<ShortsHistoryDomain>>
    ) {
        upstream.collect(ShortsHistoryCollector(collector))
    }
    class ShortsHistoryCollector(
        private val downstream : FlowCollector<PagingData<ShortsHistoryDomain>>
    ) : FlowCollector<PagingData<ShortsHistoryData>> {
        override suspend fun emit(value : PagingData<ShortsHistoryData>) {
            val response = value
            // Each field is copied under the same name, and the transform runs per item as pages
            // load.
            response.map { i ->
                ShortsHistoryDomain(
                    shortsId = i.shortsId,
                    title = i.title,
                    coverUrl = i.coverUrl,
                    playbackUrl = i.playbackUrl,
                    viewCount = i.viewCount,
                    likeCount = i.likeCount,
                    duration = i.duration,
                    createdAt = i.createdAt,
                    userId = i.userId,
                    userName = i.userName,
                    profileUrl = i.profileUrl
                )
            }.also{
                // Forwarded once per upstream PagingData, in the order of arrival, suspending
                // until downstream is done.
                downstream.emit(it)
            }
        }
    }
}
