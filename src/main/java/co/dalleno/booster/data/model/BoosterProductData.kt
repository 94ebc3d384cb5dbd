package co.dalleno.booster.data.model

import co.dalleno.booster.data.source.local.model.BoosterProductEntity

/**
 * Price is an Int, matching BoosterBannerData.price.
 */
data class BoosterProductData(
    val storeProductId: String,
    val type: BoosterTypeData,
    val name: String,
    val price: Int,
    val description: String,
    val imagePath: String,
) {
    companion object {
        /** A cached product row as data; the type is read from its code (unknown codes are UNKNOWN). */
        fun of(entity: BoosterProductEntity) = BoosterProductData(
            entity.storeProductId,
            BoosterTypeData.fromCode(entity.type),
            entity.name,
            entity.price,
            entity.description,
            entity.imagePath,
        )
    }
}
