/*
 * Adapts a paging flow of the user's shorts results into domain results. Collecting it collects
 * the upstream through a wrapper collector, which maps each PagingData with
 * MyShortsResultDomain.of before emitting it downstream.
 */
package shorts.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.domain.MyShortsResultDomain
import app.shorts.history.MyShortsResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyShortsListFlow(
    private val upstream: Flow<PagingData<MyShortsResultData>>,
) : Flow<PagingData<MyShortsResultDomain>> {
    override suspend fun collect(collector: FlowCollector<PagingData<MyShortsResultDomain>>) {
        upstream.collect(MyShortsListCollector(collector))
    }

    private class MyShortsListCollector(
        private val collector: FlowCollector<PagingData<MyShortsResultDomain>>,
    ) : FlowCollector<PagingData<MyShortsResultData>> {
        override suspend fun emit(value: PagingData<MyShortsResultData>) {
            // PagingData.map converts items lazily as pages load, keeping their order.
            collector.emit(
                value.map(MyShortsResultDomain.Companion::of)
            )
        }
    }
}
