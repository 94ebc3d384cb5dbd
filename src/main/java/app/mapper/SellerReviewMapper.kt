/*
 * Produces a SellerReview from the user entity's review count and average, or null when the entity
 * carries no seller review.
 */
package app.mapper

import app.convert.Mapper
import app.model7.SellerReview
import show.grip.data.database.entities.UserEntity

class SellerReviewMapper : Mapper<UserEntity, SellerReview?> {
    override fun map(from: UserEntity): SellerReview? {
        return from.sellerReview?.let {
            SellerReview(
                it.reviewCount,
                it.reviewAverage
            )
        }
    }
}
