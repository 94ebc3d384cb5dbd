/*
 * Holds one product of a profile's product list in display form. The Factory companion builds it
 * from the locally stored ProductEntity, copying the fields with the same names; review score and
 * review count stay nullable, just as they come from the entity.
 */
package app.profile

import co.dalleno.profile.data.source.local.model.ProductEntity

/**
 * One product of a profile's product list, as stored locally but without its entry link.
 */
data class ProductData(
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
    val reviewCount: String?
) {
    /**
     * The companion is named Factory, so both ProductData.fromEntity and
     * ProductData.Factory.fromEntity reach the same function. Because every argument is passed by
     * name, adding a field here means adding the matching entity field to the mapping, or the call
     * stops compiling.
     */
    companion object Factory {
        /**
         * Copies the stored product field by field; the entry id is dropped.
         */
        fun fromEntity(entity: ProductEntity) = ProductData(
            productId = entity.productId,
            name = entity.name,
            imageUrl = entity.imageUrl,
            price = entity.price,
            discountRate = entity.discountRate,
            isLivePrice = entity.isLivePrice,
            isLive = entity.isLive,
            costPrice = entity.costPrice,
            startAt = entity.startAt,
            endAt = entity.endAt,
            isBelteFen = entity.isBelteFen,
            isGroupBuyingProduct = entity.isGroupBuyingProduct,
            isFirstPurchaseOnly = entity.isFirstPurchaseOnly,
            isStoreFirstPurchaseOnly = entity.isStoreFirstPurchaseOnly,
            isFreeDelivery = entity.isFreeDelivery,
            isSoldout = entity.isSoldout,
            isOverseasDirect = entity.isOverseasDirect,
            reviewScore = entity.reviewScore,
            reviewCount = entity.reviewCount
        )
    }
}
