/*
 * Turns a joined review feed row into the UserReviewEntry shown in a feed. The feed entity
 * supplies the title, subtitle and background image. The review entity is converted by
 * ReviewEntryEntityMapper.toReviewEntry. The optional user and product rows become the writer and
 * the product.
 */
package app.mapper

import app.convert.Mapper
import app.model7.UserReviewEntry
import show.grip.data.database.views.ReviewFeedEntryView
import show.grip.domain.model.ReviewProductEntry

class ReviewFeedEntryMapper(val reviewEntryEntityToReviewEntry: ReviewEntryEntityMapper) :
    Mapper<ReviewFeedEntryView, UserReviewEntry> {
    override fun map(from: ReviewFeedEntryView): UserReviewEntry {
        val reviewFeedEntry = from.reviewFeedEntryEntity
        val reviewEntry = from.reviewEntryEntity
        val productFeedEntry = from.productEntryEntity
        val userFeedEntry = from.userEntryEntity
        return UserReviewEntry(
            title = reviewFeedEntry.title,
            subtitle = reviewFeedEntry.subtitle,
            backgroundImageUrl = reviewFeedEntry.backgroundImageUrl,
            writer = userFeedEntry?.let {
                // writer is null when the row has no joined user entity.
                UserReviewEntry.Writer(it.userId, it.userTag, it.userName, it.profileUrl)
            },
            review = ReviewEntryEntityMapper.toReviewEntry(reviewEntry),
            product = productFeedEntry?.let {
                // product is null when there is no product entity. A null discountRate becomes an
                // empty string, and the other fields are copied as they are.
                ReviewProductEntry(
                    it.productId,
                    it.name,
                    it.imageUrl,
                    it.price,
                    it.discountRate ?: "",
                    it.reviewScore,
                    it.reviewCount,
                    it.live
                )
            }
        )
    }
}
