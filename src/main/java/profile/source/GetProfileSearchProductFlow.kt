/*
 * Turns a flow of searched ProductData lists into a flow of ProductDomain lists. collect passes
 * the upstream a ProductSearchCollector wrapping the caller's collector, and each upstream list is
 * mapped in order and emitted downstream from inside the upstream's collect. The field mapping
 * matches GetProfileProductFlow, so a field added to ProductDomain must be copied in both places.
 */
package profile.source

import app.domain.ProductDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.profile.ProductData

class GetProfileSearchProductFlow(
    val upstream: Flow<List<ProductData>>
) : Flow<List<ProductDomain>> {
    override suspend fun collect(collector: FlowCollector<List<ProductDomain>>) {
        upstream.collect(ProductSearchCollector(collector))

    }

    // Maps every emitted list of searched product data to domain products before passing it on.
    class ProductSearchCollector<T>(
        val downstream: FlowCollector<List<ProductDomain>>
    ) : FlowCollector<T> {
        /**
         * Only the List type is checked here; a non-ProductData element fails with a
         * ClassCastException inside map.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            (value as List<ProductData>).map {
                // Fields are copied by name with no conversion; a list of three items yields three
                // domain products.
                ProductDomain(
                    productId = it.productId,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    price = it.price,
                    discountRate = it.discountRate,
                    isLivePrice = it.isLivePrice,
                    isLive = it.isLive,
                    costPrice = it.costPrice,
                    startAt = it.startAt,
                    endAt = it.endAt,
                    isBelteFen = it.isBelteFen,
                    isGroupBuyingProduct = it.isGroupBuyingProduct,
                    isFirstPurchaseOnly = it.isFirstPurchaseOnly,
                    isStoreFirstPurchaseOnly = it.isStoreFirstPurchaseOnly,
                    isFreeDelivery = it.isFreeDelivery,
                    isSoldout = it.isSoldout,
                    isOverseasDirect = it.isOverseasDirect,
                    reviewScore = it.reviewScore,
                    reviewCount = it.reviewCount
                )
            }.let { downstream.emit(it) }
        }
    }
}
