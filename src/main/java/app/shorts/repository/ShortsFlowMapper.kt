package app.shorts.repository

import app.shorts.history.ShortsData
import co.dalleno.shorts.data.source.local.model.ShortsRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ShortsRelation Flow를 ShortsData Flow로 매핑하는 래퍼
 */
class ShortsFlowMapper(
    private val upstream: Flow<ShortsRelation>
) : Flow<ShortsData> {
    
    /**
     * Each upstream value is mapped and emitted in the same order on the collector's coroutine,
     * like a map operator.
     */
    override suspend fun collect(collector: FlowCollector<ShortsData>) {
        upstream.collect(ShortsMapCollector(collector))
    }
    
    /**
     * Flow 변환을 위한 내부 콜렉터 구현체
     */
    private class ShortsMapCollector(
        private val collector: FlowCollector<ShortsData>
    ) : FlowCollector<ShortsRelation> {
        
        /**
         * Any exception from ShortsData.of ends the collection and reaches the collector.
         */
        override suspend fun emit(value: ShortsRelation) {
            // ShortsData.of 팩토리를 사용하여 매핑 위임
            val shortsData = ShortsData.of(value)
            
            collector.emit(shortsData)
        }
    }
}
