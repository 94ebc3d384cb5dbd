/*
 * Turns a Firestore activated-product entity into the ActivatedProduct model by copying its
 * product fields. The public map call simply delegates to the extension function.
 */
package app.mapper

import app.convert.Mapper
import app.model7.ActivatedProduct
import show.grip.data.firestore.entity.ActivatedProductFirestoreEntity
import show.grip.domain.model.ProductType

class ActivatedProductFirestoreMapper : Mapper<ActivatedProductFirestoreEntity, ActivatedProduct> {
    /**
     * The stored type code is compared with each ProductType's code. A missing or unmatched code
     * falls back to NORMAL.
     */
    fun ActivatedProductFirestoreEntity.toActivatedProduct(): ActivatedProduct = ActivatedProduct(
        productId = productId,
        name = name,
        imageUrl = imageUrl,
        price = price,
        livePrice = livePrice,
        type = ProductType.entries.find { it.code == this.type } ?: ProductType.NORMAL
    )

    override fun map(from: ActivatedProductFirestoreEntity) = from.toActivatedProduct()
}
