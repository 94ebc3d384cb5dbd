package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.ProductEntity
import show.grip.domain.model.ReviewDetail

/**
 * Field-by-field copy; the entity's live flag becomes isNowLive.
 */
object ProductEntityToReviewDetailMapper : Mapper<ProductEntity, ReviewDetail.ReviewProduct> {
    override fun map(from: ProductEntity): ReviewDetail.ReviewProduct {
        return toReviewDetail(from)
    }

    /**
     * Exposed directly so callers can map without going through the Mapper interface.
     */
    fun toReviewDetail(from: ProductEntity): ReviewDetail.ReviewProduct =
        ReviewDetail.ReviewProduct(
            productId = from.productId,
            name = from.name,
            imageUrl = from.imageUrl,
            price = from.price,
            discountRate = from.discountRate,
            reviewScore = from.reviewScore,
            reviewCount = from.reviewCount,
            isNowLive = from.live,
            contentId = from.contentId
        )
}
