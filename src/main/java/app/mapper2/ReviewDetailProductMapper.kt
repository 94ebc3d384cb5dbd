/*
 * Copies a review detail product response into a ReviewDetailProductTuple field by field. The
 * product id, name, image, price, discount rate, review score, review count, live flag and content
 * id are all taken.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ReviewDetailProductResponse
import show.grip.data.database.entities.ReviewDetailProductTuple

class ReviewDetailProductMapper :
    Mapper<ReviewDetailProductResponse, ReviewDetailProductTuple> {
    override fun map(from: ReviewDetailProductResponse): ReviewDetailProductTuple {
        return from.run {
            // Values pass through unchanged; no price, rate or score is computed here.
            ReviewDetailProductTuple(
                productId,
                name,
                imageUrl,
                price,
                discountRate,
                reviewScore,
                reviewCount,
                live,
                contentId
            )
        }
    }
}
