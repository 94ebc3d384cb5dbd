/*
 * Turns a flow of paging snapshots of your-shorts data into snapshots of domain results by
 * wrapping each downstream collector in one that converts and forwards every snapshot. Each
 * collect call starts its own collection of the source, and the wrapper holds no state beyond the
 * downstream collector.
 */
package shorts.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.domain.YourShortsResultDomain
import app.shorts.history.YourShortsResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetYourShortsList(
    private val source: Flow<PagingData<YourShortsResultData>>
) : Flow<PagingData<YourShortsResultDomain>> {
    override suspend fun collect(collector: FlowCollector<PagingData<YourShortsResultDomain>>) {
        source.collect(YourShortsListCollector(collector))
    }

    private class YourShortsListCollector(
        private val collector: FlowCollector<PagingData<YourShortsResultDomain>>
    ) : FlowCollector<PagingData<YourShortsResultData>> {
        override suspend fun emit(value: PagingData<YourShortsResultData>) {
            // Every field keeps its name.
            collector.emit(value.map {
                YourShortsResultDomain(
                    shortsId = it.shortsId,
                    viewCount = it.viewCount,
                    title = it.title,
                    userName = it.userName,
                    profileUrl = it.profileUrl,
                    coverUrl = it.coverUrl,
                    createdAt = it.createdAt,
                    playbackUrl = it.playbackUrl,
                    userId = it.userId,
                )
            })
        }
    }
}
