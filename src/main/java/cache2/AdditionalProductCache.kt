/*
 * Converts an additional-product response into a cacheable data class and back into the
 * AdditionalProduct model, copying every field one to one. fromResponse builds the cache form,
 * with one ShoppingProductCache per response product, and toModel rebuilds the model with one
 * ShoppingProduct per cached product. Both mappings name each field explicitly, so a field added
 * on one side has to be added to both conversions or it is silently dropped.
 */
package cache2

import shopping.AdditionalProduct
import shopping.ShoppingProduct
import show.grip.data.api.responses.shopping.AdditionalProductResponse

/**
 * Every property has a default, so an instance can be built with no arguments; products starts as
 * an empty list rather than null.
 */
data class AdditionalProductCache(
    val title: String = "",
    val viewId: String = "",
    val referrerId: String = "",
    val scheme: String = "",
    val products: List<ShoppingProductCache> = emptyList()
) {
    companion object Factory {
        fun fromResponse(value: AdditionalProductResponse?): AdditionalProductCache? {
            // A null response yields null rather than an empty cache, so callers have to handle a
            // missing section themselves.
            value ?: return null
            return AdditionalProductCache(
                title = value.title,
                viewId = value.viewId,
                referrerId = value.referrerId,
                scheme = value.scheme,
                products = value.products.map { ShoppingProductCache(
                    productId = it.productId,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    price = it.price,
                    discountRate = it.discountRate,
                    livePrice = it.livePrice,
                    live = it.live,
                    costPrice = it.costPrice,
                    freeDelivery = it.freeDelivery,
                    soldout = it.soldout,
                    startAt = it.startAt,
                    firstPurchaseOnly = it.firstPurchaseOnly,
                    flash = it.flash,
                    overseasDirect = it.overseasDirect,
                    reviewScore = it.reviewScore,
                    reviewCount = it.reviewCount,
                    endAt = it.endAt
                ) }
            )
        }
    }

    /**
     * Products keep their list order, and an empty products list gives a model with no products.
     */
    fun toModel(): AdditionalProduct {
        return AdditionalProduct(
            title = title,
            viewId = viewId,
            referrerId = referrerId,
            scheme = scheme,
            products = products.map { ShoppingProduct(
                productId = it.productId,
                name = it.name,
                imageUrl = it.imageUrl,
                price = it.price,
                discountRate = it.discountRate,
                livePrice = it.livePrice,
                live = it.live,
                costPrice = it.costPrice,
                freeDelivery = it.freeDelivery,
                soldout = it.soldout,
                startAt = it.startAt,
                firstPurchaseOnly = it.firstPurchaseOnly,
                endAt = it.endAt,
                flash = it.flash,
                overseasDirect = it.overseasDirect,
                reviewScore = it.reviewScore,
                reviewCount = it.reviewCount
            ) }
        )
    }
}
