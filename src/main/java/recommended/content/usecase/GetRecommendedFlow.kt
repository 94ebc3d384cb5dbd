/*
 * Adapts a flow of recommended data into a flow of domain models without flow operators.
 * Collecting this flow collects the upstream through a collector that maps each item and emits it
 * downstream. Nothing runs until collect is called, and each call collects the upstream again.
 */
package recommended.content.usecase

import recommend.domain.RecommendedBannerDomain
import recommend.domain.RecommendedContentDomain
import recommend.domain.RecommendedDomain
import recommended.content.RecommendedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetRecommendedFlow(
    private val upstream: Flow<RecommendedData>
) : Flow<RecommendedDomain> {
    override suspend fun collect(collector: FlowCollector<RecommendedDomain>) {
        upstream.collect(RecommendedCollector(collector))
    }

    // Converts each emitted recommended data item into its domain model.
    class RecommendedCollector(private val downstream: FlowCollector<RecommendedDomain>) :
        FlowCollector<RecommendedData> {
        override suspend fun emit(value: RecommendedData) {
            downstream.emit(
                RecommendedDomain(
                    banners = value.banners.map {
                        // Banner fields are copied one to one, so the list keeps the upstream
                        // order and size.
                        RecommendedBannerDomain(
                            bannerId = it.bannerId,
                            scheme = it.scheme,
                            imageUrl = it.imageUrl,
                            width = it.width,
                            height = it.height,
                            mediaType = it.mediaType
                        )
                    },
                    contents = value.contents.map {
                        // Contents go through the domain factory instead of a field-by-field copy.
                        RecommendedContentDomain.Factory.create(it)
                    },
                    isRankingEnabled = value.isRankingEnabled
                )
            )
        }
    }
}
