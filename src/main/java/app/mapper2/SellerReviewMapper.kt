/*
 * Copies a seller's review count and review average from the response into a SellerReviewAttribute
 * unchanged.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.SellerReviewResponse
import show.grip.data.database.entities.SellerReviewAttribute

class SellerReviewMapper : Mapper<SellerReviewResponse, SellerReviewAttribute> {
    override fun map(from: SellerReviewResponse): SellerReviewAttribute {
        return SellerReviewAttribute(
            from.reviewCount,
            from.reviewAverage
        )
    }
}
