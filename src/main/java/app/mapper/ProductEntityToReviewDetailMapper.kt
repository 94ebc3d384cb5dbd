/*
 * Builds the product part of a review detail from a stored product entity; map delegates to
 * toReviewDetail, so both give the same result.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.ProductEntity
import show.grip.domain.model.ReviewDetail

/**
 * Field-by-field copy; the entity's live flag becomes isLive.
 */
object ProductEntityToReviewDetailMapper : Mapper<ProductEntity, ReviewDetail.Product> {
    override fun map(from: ProductEntity): ReviewDetail.Product {
        return toReviewDetail(from)
    }

    /**
     * Nothing is computed or defaulted: price, discount rate and review figures keep the entity's
     * values.
     */
    fun toReviewDetail(from: ProductEntity): ReviewDetail.Product =
        ReviewDetail.Product(
            productId = from.productId,
            name = from.name,
            imageUrl = from.imageUrl,
            price = from.price,
            discountRate = from.discountRate,
            reviewScore = from.reviewScore,
            reviewCount = from.reviewCount,
            isLive = from.live,
            contentId = from.contentId
        )
}
