/*
 * Turns a flow of domain paging data into paging data of tab content. Collecting this flow
 * collects the upstream through a wrapping collector, which maps each received page and forwards
 * it downstream in arrival order.
 */
package braberen

import androidx.paging.PagingData
import androidx.paging.map
import numberformat.NumberFormat as NumberTextFormat
import shorts.tab.BrabeRenContent
import app.shorts.domain.ProfileShortsResultDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val upstream: Flow<PagingData<ProfileShortsResultDomain>>
) : Flow<PagingData<BrabeRenContent>> {

    override suspend fun collect(collector: FlowCollector<PagingData<BrabeRenContent>>) {
        upstream.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<PagingData<BrabeRenContent>>
    ) : FlowCollector<PagingData<ProfileShortsResultDomain>> {

        override suspend fun emit(value: PagingData<ProfileShortsResultDomain>) {
            // Each item goes through ShortsContentMapper with the COMMA format, so view counts
            // arrive as formatted text.
            val mappedValue = value.map { domain ->
                ShortsContentMapper.of(domain, NumberTextFormat.COMMA)
            }
            downstream.emit(mappedValue)
        }
    }
}
