/*
 * Turns a local database activated-product entity into the ActivatedProduct model. It copies the
 * product fields and derives the product type from two boolean flags, because this entity stores
 * no type code.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ActivatedProduct
import show.grip.data.database.entities.ActivatedProductEntity
import show.grip.domain.model.ProductType

class ActivatedProductMapper : Mapper<ActivatedProductEntity, ActivatedProduct> {
    private fun ActivatedProductEntity.toActivatedProduct(): ActivatedProduct {
        return ActivatedProduct(
            productId = productId,
            name = name,
            imageUrl = imageUrl,
            price = price,
            livePrice = livePrice,
            type = when {
                // The order of the checks decides the result: an entity with both
                // storeFirstPurchaseOnly and isBelteFen set becomes STORE_FIRST_PURCHASE, not
                // FLASH_PRODUCT.
                storeFirstPurchaseOnly -> ProductType.STORE_FIRST_PURCHASE
                isBelteFen -> ProductType.FLASH_PRODUCT
                else -> ProductType.NORMAL
            }
        )
    }

    override fun map(from: ActivatedProductEntity): ActivatedProduct {
        return from.toActivatedProduct()
    }
}
