/*
 * Flat, immutable product record with pricing, flags and review data. Price, cost price and
 * discount rate are held as strings, while startAt and endAt are Long values. Review score and
 * count are nullable, so callers must handle a missing value.
 */
package app.domain

data class ProductDomain(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String,
    val isLivePrice: Boolean,
    val isLive: Boolean,
    val costPrice: String,
    val startAt: Long,
    val endAt: Long,
    val isBelteFen: Boolean,
    val isGroupBuyingProduct: Boolean,
    val isFirstPurchaseOnly: Boolean,
    val isStoreFirstPurchaseOnly: Boolean,
    val isFreeDelivery: Boolean,
    val isSoldout: Boolean,
    val isOverseasDirect: Boolean,
    val reviewScore: Float?,
    val reviewCount: String?,
)
