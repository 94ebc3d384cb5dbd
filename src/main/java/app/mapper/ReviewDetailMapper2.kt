package app.mapper

import app.convert.BundleValueReader
import app.convert.Mapper
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ReviewEntry

/**
 * The same ReviewDetailMapper maps both consumer and producer, so both get identical user fields.
 */
class ReviewDetailMapper2(val userEntityToReviewDetailUser: ReviewDetailMapper, val productEntityToReviewDetailProduct: ProductEntityToReviewDetailMapper) : Mapper<show.grip.data.database.model.ReviewDetailEntityWithRelation, ReviewDetail> {
	override fun map(from: show.grip.data.database.model.ReviewDetailEntityWithRelation): ReviewDetail {
		val reviewDetailEntity = from.reviewDetailEntity
		// The entity's subtitle fills the model's title field.
		return ReviewDetail(title = reviewDetailEntity.subtitle
				, reviewSeq = reviewDetailEntity.reviewSeq
				, ratio = BundleValueReader.readFloat(reviewDetailEntity.ratio)
				, options = reviewDetailEntity.options
				, review = reviewDetailEntity.review
				, sellerComment = reviewDetailEntity.sellerComment
				, requestedLive = reviewDetailEntity.requestedLive
				, medias = reviewDetailEntity.reviewContents.map { ReviewEntry.ReviewMedia(type = it.reviewMediaType, url = it.url) }
				, consumer = userEntityToReviewDetailUser.map(from.consumer)
				, producer = from.producer?.let { userEntityToReviewDetailUser.map(it) }
				, product = from.product?.let { productEntityToReviewDetailProduct.map(it) }
				, like = reviewDetailEntity.like
				, likeCount = reviewDetailEntity.likeCount
				, commentCount = reviewDetailEntity.commentCount
				, commentMore = reviewDetailEntity.commentMore
				, maxCommentSeq = reviewDetailEntity.maxCommentSeq
				, likedUserUrls = reviewDetailEntity.likedUserUrls)
	}
}
