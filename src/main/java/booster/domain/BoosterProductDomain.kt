/*
 * Domain model of a purchasable booster product, built from BoosterProductData by fromModel.
 */
package booster.domain

import co.dalleno.booster.data.model.BoosterProductData

public data class BoosterProductDomain(
    val storeProductId: String,
    val type: BoosterType,
    val name: String,
    val price: Int,
    val description: String,
    val imagePath: String,
) {
    public companion object {
        public fun fromModel(data: BoosterProductData): BoosterProductDomain {
            // The type goes through its code into BoosterType.fromCode; the other fields copy one
            // to one.
            return BoosterProductDomain(data.storeProductId, BoosterType.fromCode(data.type.code), data.name, data.price, data.description, data.imagePath)
        }
    }
}
