/*
 * Turns a flow of ProductData lists into a flow of ProductDomain lists. collect hands the upstream
 * a ProductListCollector that wraps the caller's collector. For each upstream list it builds a new
 * list of the same size and order and emits it, so an empty list is passed on as an empty list.
 * Emission runs inside the upstream's collect, so a downstream suspension or exception goes
 * straight back into the upstream.
 */
package profile.source

import app.domain.ProductDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.profile.ProductData

class GetProfileProductFlow(
    val upstream: Flow<List<ProductData>>
) : Flow<List<ProductDomain>> {
    override suspend fun collect(collector: FlowCollector<List<ProductDomain>>) {
        upstream.collect(ProductListCollector(collector))
    }

    // Maps every emitted list of product data to domain products before passing it on.
    class ProductListCollector<T>(
        val downstream: FlowCollector<List<ProductDomain>>
    ) : FlowCollector<T> {
        /**
         * The cast only checks for a List; an element that is not ProductData fails with a
         * ClassCastException when map reaches it.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            (value as List<ProductData>).map {
                // Fields are copied by name, so keep both sides in step.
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
