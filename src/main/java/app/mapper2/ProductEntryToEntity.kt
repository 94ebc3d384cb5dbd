/*
 * Turns a Long order and a product response into a ProductEntryEntity, copying the response's
 * identity, pricing, review, timing, seller and coupon fields.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.database.entities.ProductEntryEntity

class ProductEntryToEntity : BiConverter<Any, Any, Any> {

    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as ProductEntryResponse
        // The 25 values after the order are passed positionally, so their sequence must match
        // ProductEntryEntity's constructor, and adding or reordering an entity field means
        // updating this list to match.
        return ProductEntryEntity(order,
                response.productId,
                response.name,
                response.imageUrl,
                response.price,
                response.discountRate,
                response.livePrice,
                response.live,
                response.costPrice,
                response.freeDelivery,
                response.soldout,
                response.reviewScore,
                response.reviewCount,
                response.introduction,
                response.startAt,
                response.endAt,
                response.couponPrice,
                response.reviewSeq,
                response.review,
                response.userName,
                response.liveSellingEndAt,
                response.flash,
                response.salesCount,
                response.couponInfo,
                response.profileUrl,
                response.userId
        )
    }
}
