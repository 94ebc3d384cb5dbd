/*
 * Turns each ImageUsedProduct from the upstream source into a RecommendItem or null. Collecting
 * this flow wraps the downstream collector and hands the wrapper to upstream.collect, so each
 * upstream value produces exactly one downstream emission.
 */
package app.beltefen.enroll

import fB.C0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ImageUsedProduct
import recommend.RecommendItem

class ImageUsedProductFlow(
    private val upstream: C0_2<ImageUsedProduct?>,
) : Flow<RecommendItem?> {
    class ImageUsedProductCollector(
        private val downstream: FlowCollector<RecommendItem?>,
    ) : FlowCollector<ImageUsedProduct?> {
        override suspend fun emit(value: ImageUsedProduct?) {
            // A null value, or a null or empty productName, emits null instead of being skipped.
            // Any other value becomes an AI-state item whose text is the name.
            val recommendItem = if (
                value?.productName.isNullOrEmpty()
                    .not()
            ) {
                RecommendItem(
                    text = value!!.productName,
                    state = RecommendItem.RecommendItemState.AI,
                )
            } else {
                null
            }
            downstream.emit(recommendItem)
        }
    }

    override suspend fun collect(collector: FlowCollector<RecommendItem?>) {
        upstream.collect(ImageUsedProductCollector(collector))
    }
}
