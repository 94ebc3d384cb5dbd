/*
 * Cold flow that, on each collection, collects the upstream strings through a TagMappingCollector,
 * so every string becomes one list of recommended tags downstream.
 */
package show.grip.presentation.beltefen.enroll

import fB.a0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import recommend.RecommendItem

class TagFlow(upstream: a0<String>, viewModel: EnrollBelteFenViewModel) : Flow<List<RecommendItem>> {
    @JvmField
    val upstream: Flow<String> = upstream
    @JvmField
    val viewModel: EnrollBelteFenViewModel = viewModel

    override suspend fun collect(collector: FlowCollector<List<RecommendItem>>) {
        upstream.collect(TagMappingCollector(collector, viewModel))
    }
}
