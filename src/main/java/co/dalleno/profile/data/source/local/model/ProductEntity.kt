/*
 * Holds one product's data for a single entry, tied to it by entryId, and is built from a remote
 * ProductResponse through fromResponse. Every field except entryId has a default, and only
 * reviewScore and reviewCount may be null.
 */
package co.dalleno.profile.data.source.local.model

import co.dalleno.profile.data.source.remote.model.product.ProductResponse
import androidx.annotation.Keep

@Keep
data class ProductEntity(
    val entryId: Long,
    val productId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val discountRate: String = "",
    val isLivePrice: Boolean = false,
    val isLive: Boolean = false,
    val costPrice: String = "",
    val startAt: Long = 0L,
    val endAt: Long = 0L,
    val isBelteFen: Boolean = false,
    val isGroupBuyingProduct: Boolean = false,
    val isFirstPurchaseOnly: Boolean = false,
    val isStoreFirstPurchaseOnly: Boolean = false,
    val isFreeDelivery: Boolean = false,
    val isSoldout: Boolean = false,
    val isOverseasDirect: Boolean = false,
    val reviewScore: Float? = null,
    val reviewCount: String? = null,
) {
    companion object {
        /**
         * Copies each response field one-for-one, most booleans gaining an is prefix and flash
         * becoming isBelteFen. The caller supplies entryId, so one response stored under two
         * different entries gives two unequal entities.
         */
        fun fromResponse(entryId: Long, response: ProductResponse) = ProductEntity(
            entryId = entryId,
            productId = response.productId,
            name = response.name,
            imageUrl = response.imageUrl,
            price = response.price,
            discountRate = response.discountRate,
            isLivePrice = response.livePrice,
            isLive = response.live,
            costPrice = response.costPrice,
            startAt = response.startAt,
            endAt = response.endAt,
            isBelteFen = response.flash,
            isGroupBuyingProduct = response.groupBuying,
            isFirstPurchaseOnly = response.firstPurchaseOnly,
            isStoreFirstPurchaseOnly = response.storeFirstPurchaseOnly,
            isFreeDelivery = response.freeDelivery,
            isSoldout = response.soldout,
            isOverseasDirect = response.overseasDirect,
            reviewScore = response.reviewScore,
            reviewCount = response.reviewCount,
        )
    }
}
