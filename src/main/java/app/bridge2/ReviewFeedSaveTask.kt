/*
 * Writes one review feed item across four tables and keys every row by the parentRowId that
 * ReviewFeedStore supplies. The user and the product are optional. Null-safe pair mappers convert
 * them, and a row is inserted only when a non-null entity comes back. The feed row and the review
 * row are always inserted, in the order user, feed entry, product, review.
 */
package app.bridge2

import app.convert.toNullSafePairMapper
import show.grip.data.api.responses.ReviewFeedEntryResponse
import show.grip.data.database.entities.ReviewFeedEntryEntity
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.UserEntryEntity

class ReviewFeedSaveTask(
    private val owner: ReviewFeedStore,
    private val parentRowId: Long,
    private val reviewFeedEntryResponse: ReviewFeedEntryResponse
) : () -> Unit {
    override fun invoke() {
        val userMapper = owner.userEntryResponseToUserEntryEntity.toNullSafePairMapper()
        // The converted result is cast to a nullable UserEntryEntity. A null result skips the user
        // insert.
        val userEntity = userMapper.convert(parentRowId, reviewFeedEntryResponse.review.user) as UserEntryEntity?
        userEntity?.let { owner.userEntryDao.insertUserEntry(it) }

        // A missing title is stored as an empty string. The subtitle and the background image URL
        // keep their nulls.
        val reviewFeedEntryEntity = ReviewFeedEntryEntity(
            entryId = parentRowId,
            title = reviewFeedEntryResponse.title.orEmpty(),
            subtitle = reviewFeedEntryResponse.subtitle,
            backgroundImageUrl = reviewFeedEntryResponse.backgroundImageUrl
        )
        owner.reviewFeedEntryDao.insert(reviewFeedEntryEntity)

        val productMapper = owner.productEntryResponseToProductEntryEntity.toNullSafePairMapper()
        val productEntryEntity = productMapper.convert(parentRowId, reviewFeedEntryResponse.review.product) as ProductEntryEntity?
        productEntryEntity?.let { owner.productEntryDao.insertProductEntry(it) }

        // The review goes through the plain mapper, not a null-safe one. It is written last, after
        // the rows it shares its key with.
        val reviewEntryEntity = owner.reviewEntryResponseToReviewEntryEntity.convert(parentRowId, reviewFeedEntryResponse.review)
        owner.reviewEntryDao.insertReviewEntry(reviewEntryEntity)
    }
}
