/*
 * Copies a profile's display-product response into a DisplayProductAttribute under matching names:
 * prices, discount rate, cost price, live and flash flags, start time and first-purchase
 * restriction.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ProfileResponse
import show.grip.data.database.entities.DisplayProductAttribute

class DisplayProductAttributeMapper :
    Mapper<ProfileResponse.DisplayProductResponse, DisplayProductAttribute> {
  /**
   * No value is computed or defaulted here.
   */
  override fun map(from: ProfileResponse.DisplayProductResponse) = DisplayProductAttribute(
      productId = from.productId,
      name = from.name,
      imageUrl = from.imageUrl,
      price = from.price,
      discountRate = from.discountRate,
      livePrice = from.livePrice,
      live = from.live,
      costPrice = from.costPrice,
      startAt = from.startAt,
      firstPurchaseOnly = from.firstPurchaseOnly,
      flash = from.flash
  )
}
