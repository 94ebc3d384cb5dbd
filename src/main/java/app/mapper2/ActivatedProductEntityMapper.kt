/*
 * Turns an activated-product API response into its database entity, copying each field one to one;
 * the only renamed field is flash, which is stored as isBelteFen.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ActivatedProductResponse
import show.grip.data.database.entities.ActivatedProductEntity

class ActivatedProductEntityMapper : Mapper<ActivatedProductResponse, ActivatedProductEntity> {
  override fun map(from: ActivatedProductResponse) = from.toActivatedProductEntity()

  companion object {
    // Extension form of the conversion, usable without a mapper instance; map delegates here.
    fun ActivatedProductResponse.toActivatedProductEntity(): ActivatedProductEntity {
      return ActivatedProductEntity(
          productId = this.productId,
          name = this.name,
          imageUrl = this.imageUrl,
          price = this.price,
          livePrice = this.livePrice,
          isBelteFen = this.flash,
          storeFirstPurchaseOnly = this.storeFirstPurchaseOnly)
    }
  }
}
